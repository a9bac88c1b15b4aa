package evlenia;

public enum GradientType {
    /**
     * Linear gradient.
     */
    LINEAR,

    /**
     * Radial gradient.
     */
    RADIAL
}
