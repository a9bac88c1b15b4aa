package evlenia;

import kotlin.coroutines.CoroutineContext;

@Beta
@ExperimentalApi
public interface Operatable<S> extends Observable2<S> {

    /**
     * Each helper forwards its arguments unchanged to the Observable2.DecoderHolder method of the
     * same name.
     */
    public final class Operators {
        @NotNullable
        public static <S> CoroutineContext subscribeWith(@NotNullable Operatable<S> operatable, @NotNullable CoroutineContext.Key<?> key) {
            return Observable2.DecoderHolder.subscribeWith(operatable, key);
        }

        public static <S, R> R fold(@NotNullable Operatable<S> operatable, R r, @NotNullable BinaryFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return Observable2.DecoderHolder.fold(operatable, r, operation);
        }

        /**
         * Returns null when no element is found for key.
         */
        @MaybeNull
        public static <S, E extends CoroutineContext.Element> E firstOf(@NotNullable Operatable<S> operatable, @NotNullable CoroutineContext.Key<E> key) {
            return Observable2.DecoderHolder.firstOf(operatable, key);
        }

        @NotNullable
        public static <S> CoroutineContext plus(@NotNullable Operatable<S> operatable, @NotNullable CoroutineContext context) {
            return Observable2.DecoderHolder.plus(operatable, context);
        }
    }

    @NotNullable
    CoroutineContext plusElement(@NotNullable CoroutineContext.Element contextElement);

    /**
     * Returns a new Operatable of the same type S, never null.
     */
    @NotNullable
    Operatable<S> copy();
}
