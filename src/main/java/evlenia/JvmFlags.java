package evlenia;

/** Marks an API that needs an opt-in, reported at the given level. */
public @interface JvmFlags {
    Level level() default Level.ERROR;

    enum Level { WARNING, ERROR }
}
