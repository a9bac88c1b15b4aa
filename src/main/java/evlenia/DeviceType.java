package evlenia;

/** The kind of device the app runs on, as UiModeDetector and UiModeHelper read it from the UI mode. */
public enum DeviceType {
    CTV,
    MOBILE,
    OTHER
}
