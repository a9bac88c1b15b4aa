/*
 * Runnable that, when run, calls BrowserSdk.scanner.scan with the context returned by
 * BrowserSdk.getAppContext().
 */
package evlenia;

public class ScanRunnable implements Runnable {
    @Override
    public void run() {
        BrowserSdk.scanner.scan(BrowserSdk.getAppContext());
    }
}
