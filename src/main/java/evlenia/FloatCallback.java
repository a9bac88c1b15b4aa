package evlenia;

/** Told the device's media volume, as a share of its maximum, when it changes (OM SDK's volume listener). */
public interface FloatCallback {
    void onValueChanged(float value);
}
