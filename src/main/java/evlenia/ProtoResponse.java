package evlenia;

/** The strategy server's binary answer once decoded (ValueDecoder): status code, message, log id and the JSON data. */
public class ProtoResponse {
    public int code;
    public String msg;
    public String logId;
    public Data data = new Data();

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getLogId() {
        return logId;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        public String json;

        public String getJson() {
            return json;
        }

        public String asString() {
            return json;
        }
    }
}
