package evlenia;

/** Kotlin's NoWhenBranchMatchedException under the name LazyKt and TimeUnitKt throw. */
public class WrappedException extends kotlin.NoWhenBranchMatchedException {
}
