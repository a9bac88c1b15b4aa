package evlenia;

/** Marks a suspending function as compiled (its last parameter is the Continuation). */
public @interface Suspend {}
