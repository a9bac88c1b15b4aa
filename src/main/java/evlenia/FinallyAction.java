package evlenia;

/** An action run once when a reactive source finishes or is disposed. */
public interface FinallyAction {
    void run() throws Exception;
}
