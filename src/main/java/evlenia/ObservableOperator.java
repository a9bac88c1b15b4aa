package evlenia;

public interface ObservableOperator<Downstream, Upstream> {
    /**
     * Applies a function to the child observer and returns a new parent observer.
     * 
     * @param observer
     *            the child observer
     * @return the parent observer
     * @throws Exception on error
     */
    @NonNull
    Observer4<? super Upstream> apply(@NonNull Observer4<? super Downstream> observer) throws Exception;
}
