package evlenia;

/** A flow collector (kotlinx's FlowCollector: emit(value, continuation)) under the name the flow copies use. */
public interface DataFlow<T> extends kotlinx.coroutines.flow.FlowCollector<T> {
}
