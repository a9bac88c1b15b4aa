package evlenia;

/**
 * An ad that AdCache holds for the screen that shows it (PromoScreen): its event report and the
 * callback of its show. NativeAdItem is the native one.
 */
public abstract class AdData {
    public final AdEventReport reportInfo = new AdEventReport();

    public AdEventReport getReportInfo() {
        return reportInfo;
    }

    public abstract void setModel(AdModel model);

    public abstract AdModel getModel();

    /** What the ad's screen and view tell the app; each event is optional. */
    public interface ItemCallback {
        default void onShown() {
        }

        default void onShowFailed(NamedValue2 error) {
        }

        default void onClosed() {
        }

        default void onReady() {
        }

        default void onBound() {
        }

        default void onAttached() {
        }

        default void onDetached() {
        }

        default void onStateChanged(int state) {
        }

        default void onDataChanged(NamedValue2 data) {
        }

        default void onSelected(boolean selected) {
        }
    }
}
