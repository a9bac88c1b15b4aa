package evlenia;

public interface ArityFunction<R> extends Function2<R> {
  int getArity();
}
