package evlenia;

/** Outcome of one DocumentFiles delete: whether it went through, the bytes freed, why it was refused. */
public class DeleteResult {
    public boolean success;
    public long freedBytes;
    public String failure;

    public void fail(String reason) {
        success = false;
        failure = reason;
    }
}
