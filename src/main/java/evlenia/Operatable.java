/*
 * Declares a Kotlin coroutine context element, built on ThreadContextElement, that can add another
 * element to itself and produce a copy. The nested Operators class supplies static versions of the
 * standard CoroutineContext operations, so Java implementers can delegate to the Kotlin default
 * behaviour.
 */
package evlenia;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

@Beta
@ExperimentalApi
public interface Operatable<S> extends ThreadContextElement<S> {

    /**
     * Each helper forwards its arguments unchanged to ThreadContextElement.DefaultImpls
     * (subscribeWith is its minusKey, firstOf its get).
     */
    public final class Operators {
        /**
         * Returns the empty context when key is this element's key, otherwise this element
         * unchanged.
         */
        @NotNullable
        public static <S> CoroutineContext subscribeWith(@NotNullable Operatable<S> operatable, @NotNullable CoroutineContext.Key<?> key) {
            return ThreadContextElement.DefaultImpls.minusKey(operatable, key);
        }

        /**
         * For a single element, fold calls operation once with r and this element and returns that
         * result.
         */
        public static <S, R> R fold(@NotNullable Operatable<S> operatable, R r, @NotNullable BinaryFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return ThreadContextElement.DefaultImpls.fold(operatable, r, operation);
        }

        /**
         * Returns this element cast to E when key matches its key, otherwise null.
         */
        @MaybeNull
        public static <S, E extends CoroutineContext.Element> E firstOf(@NotNullable Operatable<S> operatable, @NotNullable CoroutineContext.Key<E> key) {
            return ThreadContextElement.DefaultImpls.get(operatable, key);
        }

        /**
         * Merges context with this element. An entry with the same key in context takes
         * precedence, per CoroutineContext.plus.
         */
        @NotNullable
        public static <S> CoroutineContext plus(@NotNullable Operatable<S> operatable, @NotNullable CoroutineContext context) {
            return ThreadContextElement.DefaultImpls.plus(operatable, context);
        }
    }

    @NotNullable
    CoroutineContext plusElement(@NotNullable CoroutineContext.Element contextElement);

    @NotNullable
    Operatable<S> copy();
}
