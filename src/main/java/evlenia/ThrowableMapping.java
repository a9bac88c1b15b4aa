package evlenia;

import kotlin.jvm.functions.Function1;

public abstract class ThrowableMapping {

    /**
     * Returns the function that maps a throwable of the given class to the throwable to report instead.
     * @param throwableClass the class of the throwable to map from
     * @return the mapping function
     */
    abstract public
    @NeverNull
    Function1<Throwable, Throwable> mapException(@NeverNull Class<? extends Throwable> throwableClass);
}
