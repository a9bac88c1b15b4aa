package evlenia;

public final class NeverObservable extends ertuoo<Object> {

    public static final NeverObservable INSTANCE = new NeverObservable();

    @Override
    public void euswreuob(final rtbeewss<? super Object> observer) {
        observer.onSubscribe(bbwtrt.NEVER);
    }


}
