package evlenia;

/**
 * Launch stage of an API feature, as a descriptor reports it.
 */
public enum LaunchStage {
    LAUNCH_STAGE_UNSPECIFIED,
    UNIMPLEMENTED,
    PRELAUNCH,
    EARLY_ACCESS,
    ALPHA,
    BETA,
    GA,
    DEPRECATED
}
