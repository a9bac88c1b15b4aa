package evlenia;

/** Kotlin's Function1 under the name the proto DSL builders and WeatherIndexIconAdapter use. */
public interface OneArgFunction<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
