/*
 * Downloads one page of media notifications inside a coroutine block and turns it into a list of
 * records. It asks RemoteService for the raw JSON of the page chosen by pageSize and pageNum. It
 * parses that JSON with the owning loader's Gson into a MediaNotifySourceBean and returns
 * getData().getRecords(), or null if anything throws. RocketMediaLoader.fetchPage runs the block
 * on the IO dispatcher.
 */
package evlenia;

import com.manage.file.db.bean.MediaNotifyItemBean;
import com.manage.file.db.bean.MediaNotifySourceBean;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block that downloads one page of media notifications and returns its records, or null on failure.
 */
public final class RocketMediaLoader$PageFetcher extends CoroutineImpl implements Function2<CoroutineScope, Continuation<? super List<MediaNotifyItemBean>>, Object> {
            public int label;
            public final int pageSize;
            public final int pageNum;
            /**
             * Owning loader, used here only for its shared Gson instance.
             */
            public final RocketMediaLoader loader;

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();

                switch (label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        try {
                            String json = RemoteService.getInstance().fetchPage(pageSize, pageNum);

                            // A null parse result or a null getData() throws NullPointerException
                            // here. That ends in the same null as a network failure, so callers
                            // cannot tell the two cases apart.
                            return loader.jsonParser.fromJson(json, MediaNotifySourceBean.class).getData().getRecords();
                        } catch (Exception e) {
                            return null;
                        }
                    default:
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public RocketMediaLoader$PageFetcher(int pageSize, int pageNum, RocketMediaLoader loader, Continuation<? super RocketMediaLoader$PageFetcher> continuation) {
                super(2, (Continuation) continuation);

                this.pageSize = pageSize;
                this.pageNum = pageNum;
                this.loader = loader;
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
                // Copies all three inputs, so a newly created block requests the same page.
                return (Continuation<Unit>) (Continuation) (new RocketMediaLoader$PageFetcher(pageSize, pageNum, loader, (Continuation) continuation));
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super List<MediaNotifyItemBean>> continuation) {
                return ((RocketMediaLoader$PageFetcher) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
