package evlenia;

import java.io.Serializable;

public class ErrorResponse implements Serializable {

    public int code = 500;
    public String logId;
    public String msg;
    public StrategyRequestError adStrategyRequestError;



    public boolean isError() {
        return code != 0;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getLogId() {
        return logId;
    }

    public String getMsg() {
        return msg;
    }

    public StrategyRequestError getAdStrategyRequestError() {
        return adStrategyRequestError;
    }

    public void setAdStrategyRequestError(StrategyRequestError adStrategyRequestError) {
        this.adStrategyRequestError = adStrategyRequestError;
    }
}
