package evlenia;

public class ClearCacheTask  extends JsonTask2 {

    public ClearCacheTask(JsonTask2.JsonSource source) {
        super(source);
    }

    @Override
    public String doInBackground(Object... ps) {
        source.setJson(null);
        return null;
    }

}
