/*
 * Three checkpoint modes: immediate, boundary and end, in that order.
 */
package evlenia;

public enum CheckpointMode {
    IMMEDIATE,
    BOUNDARY,
    END
}
