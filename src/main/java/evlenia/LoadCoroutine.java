package evlenia;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadCoroutine extends ug implements rbew {
    public final BucketGroup response;
    public final LoadCallback3 callback;
    public final ScanCategory request;

    public LoadCoroutine(LoadCallback3 loadcallback, ScanCategory requestdata, BucketGroup group, otuwr<? super LoadCoroutine> coroutinecontinuation) {
        super(2, (otuwr) coroutinecontinuation);
        this.callback = loadcallback;
        this.request = requestdata;
        this.response = group;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        rruuo.owbbueb();
        tse.tsboo(obj);
        this.callback.onError(this.request, AdSize.CACHED, this.response, BundleFactory.INSTANCE.create(true));
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final otuwr<Unit> create(@Nullable Object obj, @NotNull otuwr<?> continuation) {
        return (otuwr<Unit>) (otuwr) new LoadCoroutine(this.callback, this.request, this.response, (otuwr) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((LoadCoroutine) create(obj, (otuwr<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
