/*
 * Loads media notification records from a server page or from a JSON cache file and returns one
 * record, preferring a record not yet marked displayed. loadItem decides the order. If the
 * last-update time kept in SharedPrefs is more than a day old, it fetches page 1, caches it and
 * picks from it, falling back to the cache. Otherwise it reads the cache first and falls back to
 * the server. Picking an undisplayed record marks it displayed and rewrites the whole cache, so
 * repeated calls rotate through the records. Each suspend method keeps its progress in a
 * continuation object whose label says where to resume.
 */
package evlenia;

import com.google.gson.Gson;
import com.manage.file.db.bean.MediaNotifyItemBean;
import com.manage.file.db.bean.MediaNotifySourceBean;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * 媒体通知加载器。
 * - 从服务器或本地缓存读取媒体通知，优先随机挑选尚未展示过的一条
 */
@SourceDebugExtension("SMAP\nRocketMediaLoader.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RocketMediaLoader.kt\ncom/manage/file/model/media/RocketMediaLoader\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,334:1\n1864#2,3:335\n1#3:338\n*S KotlinDebug\n*F\n+ 1 RocketMediaLoader.kt\ncom/manage/file/model/media/RocketMediaLoader\n*L\n144#1:335,3\n*E\n")
public class RocketMediaLoader {
    /**
     * fetchPage$default uses this value when bit 0 of its mask is set, and that is how
     * loadAndPickItem requests 25 records.
     */
    public static final int PAGE_SIZE = 25;
    @NotNull
    public static final String CACHE_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * SharedPrefs key holding the wall-clock milliseconds of the last cacheRecords call that
     * reached its timestamp step. getLastUpdateTime reads it with 0 as the default.
     */
    @NotNull
    public static final String LAST_UPDATE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    @NotNull
    public static final String ROOT_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});
    @NotNull
    public static final String CACHE_SUB_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Cache lifetime used by isCacheStale: 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    public static final long ONE_DAY_MILLIS = 86400000L;
    /**
     * Scope on the IO dispatcher, obtained from DispatcherProvider; loadItemWithCallback launches
     * into it.
     */
    @NotNull
    public final CoroutineScope scope;
    /**
     * Single Gson shared by the server parse in PageFetcher, the cache parse in readCachedRecords
     * and the serialisation in writeRecords.
     */
    @NotNull
    public final Gson jsonParser;


    /**
     * Holds no members; the DefaultConstructorMarker overload only delegates to the no-arg
     * constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Each loader owns one Gson and one IO scope, and every call on that loader shares them.
     */
    public RocketMediaLoader() {
        this.jsonParser = new Gson();

        this.scope = DispatcherProvider.scopeFor(kotlinx.coroutines.Dispatchers.getIO());
    }


    /**
     * Returns true when more than ONE_DAY_MILLIS have passed since the stored update time. With no
     * stored time the default 0 makes any real clock value stale, so the first run always goes to
     * the server. A gap of exactly one day still counts as fresh, because the comparison is
     * strict.
     */
    @Nullable
    public final Object isCacheStale(@NotNull Continuation<? super Boolean> $completion) {
        Object object;
        // Resume holder. invokeSuspend stores the result and sets the sign bit of label, so the
        // next call of isCacheStale recognises a resume instead of wrapping the continuation
        // again.
        final class IsCacheStaleContinuation extends AbstractContinuation {
            Object result;
            int label;

            IsCacheStaleContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                return RocketMediaLoader.this.isCacheStale((Continuation<? super Boolean>) this);
            }
        }

        IsCacheStaleContinuation $continuation;
        label:
        {
            // Only our own continuation with the sign bit set is a resume. That case clears the
            // bit and keeps the saved label and result; any other completion gets a new holder
            // starting at label 0.
            if (($completion instanceof IsCacheStaleContinuation)) {
                $continuation = (IsCacheStaleContinuation) $completion;
                if (($continuation.label & Integer.MIN_VALUE) != 0) {
                    $continuation.label -= Integer.MIN_VALUE;
                    break label;
                }
            }
            $continuation = new IsCacheStaleContinuation($completion);
        }

        Object $result = $continuation.result;
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // Label 0 is a fresh call and label 1 a resume after getLastUpdateTime suspended. Both
        // paths leave the stored time in object.
        switch ($continuation.label) {
            case 0:
                ResultKt.throwOnFailure($result);

                $continuation.label = 1;
                object = this.getLastUpdateTime((Continuation<? super Long>) $continuation);
                if (object == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                object = $result;
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Example: last update 1,000,000 and now 87,400,001 gives a difference of 86,400,001 >
        // 86,400,000, so the cache is stale.
        long lastUpdate = ((Number) object).longValue();
        long currentTime = System.currentTimeMillis();

        return Boxing.boxBoolean((currentTime - lastUpdate > ONE_DAY_MILLIS));
    }

    /**
     * Serialises the records into the cache file through writeRecords, then stamps LAST_UPDATE_KEY
     * with the current time. Null or empty input returns at once and leaves both the file and the
     * timestamp untouched, so an empty server page never makes a stale cache look fresh. Failures
     * in either step are printed, not thrown.
     */
    @Nullable
    public final Object cacheRecords(@Nullable List<? extends MediaNotifyItemBean> records, @NotNull Continuation<? super Unit> $completion) {
        Object object;
        final class CacheRecordsContinuation extends AbstractContinuation {
            Object result;
            int label;

            CacheRecordsContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                // Null is passed on resume because label 1 goes straight to the timestamp step and
                // never reads records.
                return RocketMediaLoader.this.cacheRecords(null, (Continuation<? super Unit>) this);
            }
        }

        CacheRecordsContinuation $continuation;
        label:
        {
            if (($completion instanceof CacheRecordsContinuation)) {
                $continuation = (CacheRecordsContinuation) $completion;
                if (($continuation.label & Integer.MIN_VALUE) != 0) {
                    $continuation.label -= Integer.MIN_VALUE;
                    break label;
                }
            }
            $continuation = new CacheRecordsContinuation($completion);
        }

        Object $result = $continuation.result;
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();

        switch ($continuation.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                if (records == null || records.isEmpty()) {
                    return Unit.INSTANCE;
                }

                try {
                    // Label 1 is set before the call, so a suspension inside writeRecords resumes
                    // in case 1.
                    $continuation.label = 1;
                    object = this.writeRecords(records, $continuation);
                    if (object == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return Unit.INSTANCE;
                }
                break;
            case 1:
                try {
                    ResultKt.throwOnFailure($result);
                } catch (Exception e) {
                    e.printStackTrace();
                    return Unit.INSTANCE;
                }
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        try {
            // Reached only after writeRecords returns, inline or after a resume. This is the only
            // place the cache timestamp is renewed, so picking an item later does not extend the
            // cache's lifetime.
            SharedPrefs.getInstance().putLong(LAST_UPDATE_KEY, System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }

    /**
     * Wraps the list in a PagingBean, converts it to JSON and hands the JSON to writeCacheFile.
     * Exceptions are printed and the Boolean from writeCacheFile is not examined, so the caller
     * always gets Unit, whether or not the file was written.
     */
    public final Object writeRecords(List<? extends MediaNotifyItemBean> records, Continuation<? super Unit> $completion) {
        Object object;
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        final class WriteRecordsContinuation extends AbstractContinuation {
            Object result;
            int label;

            WriteRecordsContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                // Null is passed on resume because label 1 never reads records.
                return RocketMediaLoader.this.writeRecords(null, (Continuation<? super Unit>) this);
            }
        }

        WriteRecordsContinuation $continuation;
        label:
        {
            if (($completion instanceof WriteRecordsContinuation)) {
                $continuation = (WriteRecordsContinuation) $completion;
                if (($continuation.label & Integer.MIN_VALUE) != 0) {
                    $continuation.label -= Integer.MIN_VALUE;
                    break label;
                }
            }
            $continuation = new WriteRecordsContinuation($completion);
        }

        Object $result = $continuation.result;

        switch ($continuation.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                try {
                    // PagingBean is the shape readCachedRecords parses back, so the cached text
                    // round-trips to the same record list.
                    MediaNotifySourceBean.PagingBean pagingBean = new MediaNotifySourceBean.PagingBean();
                    pagingBean.setRecords((List) records);

                    String jsonString = jsonParser.toJson(pagingBean);

                    $continuation.label = 1;
                    object = this.writeCacheFile(jsonString, $continuation);
                    if (object == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    ResultKt.throwOnFailure($result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return Unit.INSTANCE;
    }

    /**
     * Fetches page 1 with PAGE_SIZE records, caches and timestamps it through cacheRecords, then
     * picks one record with pickRandomItem; a null page returns null. parameter0 and parameter1
     * carry the loader and the fetched list across the suspension points. Label 1 resumes after
     * the fetch, label 2 after the caching and label 3 after the pick.
     */
    public final Object loadAndPickItem(Continuation<? super MediaNotifyItemBean> $completion) {
        Object object;
        List records;
        RocketMediaLoader loader;
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        final class LoadAndPickContinuation extends AbstractContinuation {
            Object result;
            int label;
            Object parameter0;
            Object parameter1;

            LoadAndPickContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                return RocketMediaLoader.this.loadAndPickItem((Continuation<? super MediaNotifyItemBean>) this);
            }
        }

        LoadAndPickContinuation $continuation;
        label:
        {
            if (($completion instanceof LoadAndPickContinuation)) {
                $continuation = (LoadAndPickContinuation) $completion;
                if (($continuation.label & Integer.MIN_VALUE) != 0) {
                    $continuation.label -= Integer.MIN_VALUE;
                    break label;
                }
            }
            $continuation = new LoadAndPickContinuation($completion);
        }

        Object $result = $continuation.result;
        switch ($continuation.label) {
            case 0:
                ResultKt.throwOnFailure($result);

                $continuation.parameter0 = this;
                $continuation.label = 1;
                // Mask 1 makes fetchPage$default replace the 0 passed here with PAGE_SIZE; the
                // page number is 1.
                object = fetchPage$default(this, 0, 1, $continuation, 1, null);
                if (object == coroutineSuspended) {
                    return coroutineSuspended;
                }

                loader = this;
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                loader = (RocketMediaLoader) $continuation.parameter0;
                object = $result;
                break;
            // Resumed after cacheRecords suspended. The list saved before that call is restored,
            // and the code then does what the inline path after cacheRecords does.
            case 2:
                ResultKt.throwOnFailure($result);

                loader = (RocketMediaLoader) $continuation.parameter0;
                records = (List) $continuation.parameter1;

                if (records == null) {
                    return null;
                }

                // Neither saved value is read after label 3, so both are cleared before the final
                // call.
                $continuation.parameter0 = null;
                $continuation.parameter1 = null;
                $continuation.label = 3;
                object = loader.pickRandomItem(records, (Continuation<? super MediaNotifyItemBean>) $continuation);
                if (object == coroutineSuspended) {
                    return coroutineSuspended;
                }

                return object;
            case 3:
                ResultKt.throwOnFailure($result);
                object = $result;
                return object;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached from labels 0 and 1 with the fetched page in object. A null page still goes
        // through cacheRecords, which ignores it, before this method returns null.
        records = (List<? extends MediaNotifyItemBean>) object;
        $continuation.parameter0 = loader;
        $continuation.parameter1 = records;
        $continuation.label = 2;
        object = loader.cacheRecords(records, (Continuation<? super Unit>) $continuation);
        if (object == coroutineSuspended) {
            return coroutineSuspended;
        }

        if (records == null) {
            return null;
        }


        $continuation.parameter0 = null;
        $continuation.parameter1 = null;
        $continuation.label = 3;
        object = loader.pickRandomItem(records, (Continuation<? super MediaNotifyItemBean>) $continuation);
        if (object == coroutineSuspended) {
            return coroutineSuspended;
        }

        return object;
    }

    /**
     * Reads the cached records through readCachedRecords and picks one with pickRandomItem; a
     * missing or unparsable cache returns null. Label 1 resumes after the read, with the loader
     * kept in parameter0, and label 2 resumes after the pick.
     */
    public final Object loadFromCache(Continuation<? super MediaNotifyItemBean> $completion) {
        Object object;
        RocketMediaLoader loader;
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        final class LoadFromCacheContinuation extends AbstractContinuation {
            Object result;
            int label;
            Object parameter0;

            LoadFromCacheContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                return RocketMediaLoader.this.loadFromCache((Continuation<? super MediaNotifyItemBean>) this);
            }
        }

        LoadFromCacheContinuation $continuation;
        label:
        {
            if (($completion instanceof LoadFromCacheContinuation)) {
                $continuation = (LoadFromCacheContinuation) $completion;
                if (($continuation.label & Integer.MIN_VALUE) != 0) {
                    $continuation.label -= Integer.MIN_VALUE;
                    break label;
                }
            }
            $continuation = new LoadFromCacheContinuation($completion);
        }

        Object $result = $continuation.result;
        switch ($continuation.label) {
            case 0:
                ResultKt.throwOnFailure($result);

                $continuation.parameter0 = this;
                $continuation.label = 1;
                object = this.readCachedRecords((Continuation<? super List<? extends MediaNotifyItemBean>>) $continuation);
                if (object == coroutineSuspended) {
                    return coroutineSuspended;
                }
                loader = this;
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                object = $result;
                loader = (RocketMediaLoader) $continuation.parameter0;
                break;
            case 2:
                ResultKt.throwOnFailure($result);
                object = $result;
                return object;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // An empty list is not stopped here; pickRandomItem returns null for it.
        List records = (List) object;
        if (records == null) {
            return null;
        }

        $continuation.parameter0 = null;
        $continuation.label = 2;
        object = loader.pickRandomItem(records, (Continuation<? super MediaNotifyItemBean>) $continuation);
        if (object == coroutineSuspended) {
            return coroutineSuspended;
        }

        return object;
    }

    /**
     * Picks uniformly among records whose isDisplayed is false, marks that record displayed and
     * rewrites the cache with the updated list before returning it. When every record is already
     * displayed, it returns a uniformly random one and writes nothing. records must be non-null;
     * both callers check that first.
     */
    public final Object pickRandomItem(List<? extends MediaNotifyItemBean> records, Continuation<? super MediaNotifyItemBean> $completion) {
        Object object;
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();

        final class PickItemContinuation extends AbstractContinuation {
            Object result;
            int label;
            Object parameter0;

            PickItemContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                // Null is passed on resume because label 1 only reads the saved pick from
                // parameter0.
                return RocketMediaLoader.this.pickRandomItem(null, (Continuation<? super MediaNotifyItemBean>) this);
            }
        }

        PickItemContinuation $continuation;
        label:
        {
            if (($completion instanceof PickItemContinuation)) {
                $continuation = (PickItemContinuation) $completion;
                if (($continuation.label & Integer.MIN_VALUE) != 0) {
                    $continuation.label -= Integer.MIN_VALUE;
                    break label;
                }
            }
            $continuation = new PickItemContinuation($completion);
        }

        Object $result = $continuation.result;
        List resultList;
        MediaNotifyItemBean unpickedItem;
        switch ($continuation.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                if (records.isEmpty()) {
                    return null;
                }

                // resultList collects the undisplayed records and unpickedIndices collects their
                // positions in records. The two lists are filled in step, so one random index
                // selects from both.
                resultList = new ArrayList();
                List unpickedIndices = new ArrayList();
                int index = 0;

                for (Object item : records) {
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                    }

                    MediaNotifyItemBean bean = (MediaNotifyItemBean) item;
                    if (!bean.isDisplayed()) {
                        unpickedIndices.add(Boxing.boxInt(index));
                        resultList.add(bean);
                    }

                    index++;
                }

                // Every item has been shown already: pick any one without rewriting the cache
                if (unpickedIndices.isEmpty()) {
                    return records.get(kotlin.random.Random.Default.nextInt(records.size()));
                }

                // Example: with 4 records where records 0 and 2 are displayed, unpickedIndices is
                // [1, 3] and resultList is [r1, r3]. nextInt(2) = 1 picks r3, whose original
                // position is 3.
                int randomIndex = kotlin.random.Random.Default.nextInt(unpickedIndices.size());
                unpickedItem = (MediaNotifyItemBean) resultList.get(randomIndex);
                int originalPosition = ((Number) unpickedIndices.get(randomIndex)).intValue();
                // The copy holds every record, so the cache rewrite keeps the displayed ones too.
                // setDisplayed changes the same object the caller's list holds.
                resultList = new ArrayList(records);
                unpickedItem.setDisplayed(true);
                Unit unit = Unit.INSTANCE;
                // Puts the flagged object back at its original position, so the cached order stays
                // the same.
                resultList.set(originalPosition, unpickedItem);

                // The pick is saved so it can still be returned if writeRecords suspends.
                $continuation.parameter0 = unpickedItem;
                $continuation.label = 1;
                object = this.writeRecords((List<? extends MediaNotifyItemBean>) resultList, $continuation);
                if (object == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                unpickedItem = (MediaNotifyItemBean) $continuation.parameter0;
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return unpickedItem;
    }

    // Default-argument bridge: bit 0 of the mask selects PAGE_SIZE as the page size
    public static Object fetchPage$default(RocketMediaLoader loader, int pageSize, int pageNum, Continuation $completion, int mask, Object handler) {
        // Any non-null handler is rejected with UnsupportedOperationException; loadAndPickItem
        // passes null.
        if (handler != null) {
            throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if ((mask & 1) != 0) {
                pageSize = PAGE_SIZE;
            }

            return loader.fetchPage(pageSize, pageNum, $completion);
        }
    }

    /**
     * Gets the cached text from getCacheFilePath and parses it as a PagingBean, returning its
     * records. A missing file gives null text, which Gson turns into a null bean, so getRecords
     * throws and the catch returns null. Malformed JSON ends the same way.
     */
    @Nullable
    public final Object readCachedRecords(@NotNull Continuation<? super List<? extends MediaNotifyItemBean>> $completion) {
        Object object;
        RocketMediaLoader loader;
        final class ReadCachedRecordsContinuation extends AbstractContinuation {
            Object result;
            int label;
            Object parameter0;

            ReadCachedRecordsContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                return RocketMediaLoader.this.readCachedRecords((Continuation<? super List<? extends MediaNotifyItemBean>>) this);
            }
        }

        ReadCachedRecordsContinuation $continuation;
        label:
        {
            if (($completion instanceof ReadCachedRecordsContinuation)) {
                $continuation = (ReadCachedRecordsContinuation) $completion;
                if (($continuation.label & Integer.MIN_VALUE) != 0) {
                    $continuation.label -= Integer.MIN_VALUE;
                    break label;
                }
            }

            $continuation = new ReadCachedRecordsContinuation($completion);
        }

        Object $result = $continuation.result;
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        switch ($continuation.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // The loader is saved so it is available after a resume at label 1.
                $continuation.parameter0 = this;
                $continuation.label = 1;
                object = this.getCacheFilePath((Continuation<? super String>) $continuation);
                if (object == coroutineSuspended) {
                    return coroutineSuspended;
                }

                loader = this;
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                loader = (RocketMediaLoader) $continuation.parameter0;
                object = $result;
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String jsonData = (String) object;

        try {
            return loader.jsonParser.fromJson(jsonData, MediaNotifySourceBean.PagingBean.class).getRecords();
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    /**
     * Returns the cached file's text, or null, by running CacheFilePathFetcher on the IO
     * dispatcher.
     */
    public final Object getCacheFilePath(Continuation<? super String> $completion) {
        return BuildersKt.withContext(Dispatchers.getIO(), (Function2) (new RocketMediaLoader$CacheFilePathFetcher((Continuation) null)), (Continuation) $completion);
    }

    /**
     * Entry point for non-suspending callers. It launches a coroutine in scope that awaits
     * loadItem and passes the result, possibly null, to callback.onItemLoaded inside that
     * coroutine. Mask 3 on launch$default leaves the context and start mode at their defaults.
     */
    public final void loadItemWithCallback(@NotNull ItemCallback callback) {
        final class LoadItemCallbackBlock extends CoroutineImpl implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            int label;
            final ItemCallback $callBack;

            LoadItemCallbackBlock(ItemCallback callBack, Continuation<? super LoadItemCallbackBlock> continuation) {
                super(2, (Continuation) continuation);
                this.$callBack = callBack;
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        this.label = 1;
                        result = RocketMediaLoader.this.loadItem(this);
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        break;
                    default:
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                MediaNotifyItemBean bean = (MediaNotifyItemBean) result;
                // Receives null when neither the server nor the cache produced a record.
                $callBack.onItemLoaded(bean);
                return Unit.INSTANCE;
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) (new LoadItemCallbackBlock($callBack, (Continuation) continuation));
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
                return ((LoadItemCallbackBlock) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        BuildersKt.launch$default(scope, null, null, new LoadItemCallbackBlock(callback, (Continuation) null), 3, null);
    }

    /**
     * Runs the selection on the IO dispatcher and returns one record or null. Labels track the
     * branch taken: 1 after isCacheStale, 2 and 3 on the server-first path, 4 and 5 on the
     * cache-first path.
     */
    @Nullable
    public final Object loadItem(@NotNull Continuation<? super MediaNotifyItemBean> $completion) {
        final class LoadItemContinuation extends CoroutineImpl implements Function2<CoroutineScope, Continuation<? super MediaNotifyItemBean>, Object> {
            int label;

            LoadItemContinuation(Continuation<? super LoadItemContinuation> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                MediaNotifyItemBean bean;
                cacheFirst:
                {
                    remoteFirst:
                    {
                        switch (this.label) {
                            case 0:
                                ResultKt.throwOnFailure(result);
                                this.label = 1;
                                result = RocketMediaLoader.this.isCacheStale(this);
                                if (result == coroutineSuspended) {
                                    return coroutineSuspended;
                                }
                                break;
                            case 1:
                                ResultKt.throwOnFailure(result);
                                break;
                            // A resume at label 2 jumps to the server-result check and one at
                            // label 4 to the cache-result check. Each resume therefore continues
                            // exactly where the inline path would.
                            case 2:
                                ResultKt.throwOnFailure(result);
                                break remoteFirst;
                            case 3:
                                ResultKt.throwOnFailure(result);
                                return (MediaNotifyItemBean) result;
                            case 4:
                                ResultKt.throwOnFailure(result);
                                break cacheFirst;
                            case 5:
                                ResultKt.throwOnFailure(result);
                                return (MediaNotifyItemBean) result;
                            default:
                                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        // A fresh cache is tried first; a stale one is refreshed from the server first
                        if (!(Boolean) result) {
                            this.label = 4;
                            result = RocketMediaLoader.this.loadFromCache(this);
                            if (result == coroutineSuspended) {
                                return coroutineSuspended;
                            }
                            break cacheFirst;
                        }

                        // Label 2 is set before the call, so a suspended server load resumes at
                        // the null check below.
                        this.label = 2;
                        result = RocketMediaLoader.this.loadAndPickItem(this);
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }

                    // Server gave nothing: fall back to the local cache
                    bean = (MediaNotifyItemBean) result;
                    if (bean != null) {
                        return bean;
                    }
                    // A failed or empty server page falls back to whatever the cache still holds,
                    // even if that cache is older than a day.
                    this.label = 3;
                    result = RocketMediaLoader.this.loadFromCache(this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    return (MediaNotifyItemBean) result;
                }

                // Cache gave nothing: fall back to the server
                bean = (MediaNotifyItemBean) result;
                if (bean != null) {
                    return bean;
                }
                // A fresh cache that is empty or unreadable still ends in a server fetch. That
                // fetch re-timestamps the cache when the page has records.
                this.label = 5;
                result = RocketMediaLoader.this.loadAndPickItem(this);
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                bean = (MediaNotifyItemBean) result;
                return bean;
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) (new LoadItemContinuation((Continuation) continuation));
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope coroutineScope, @Nullable Continuation<? super MediaNotifyItemBean> continuation) {
                return ((LoadItemContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        return BuildersKt.withContext(Dispatchers.getIO(), (Function2) (new LoadItemContinuation((Continuation) null)), (Continuation) $completion);
    }

    /**
     * Reads the timestamp directly without suspending. It returns 0 when the key was never
     * written, which isCacheStale treats as stale.
     */
    public final Object getLastUpdateTime(Continuation<? super Long> $completion) {
        return Boxing.boxLong(SharedPrefs.getInstance().getLong(LAST_UPDATE_KEY, 0L));
    }

    /**
     * Runs PageFetcher on the IO dispatcher; the result is the page's records, or null on any
     * failure.
     */
    @Nullable
    public final Object fetchPage(int pageSize, int pageNum, @NotNull Continuation<? super List<? extends MediaNotifyItemBean>>  $completion) {
        return BuildersKt.withContext(
                Dispatchers.getIO(),
                new RocketMediaLoader$PageFetcher(pageSize, pageNum, RocketMediaLoader.this, null),
                $completion
        );
    }

    /**
     * Runs CacheWriter on the IO dispatcher; the Boolean reports whether the text reached the
     * file.
     */
    public final Object writeCacheFile(String mediaJson, Continuation<? super Boolean> $completion) {
        return BuildersKt.withContext(
                Dispatchers.getIO(),
                new RocketMediaLoader$CacheWriter(mediaJson, null),
                $completion
        );
    }


    /**
     * Receives loadItem's result from loadItemWithCallback; bean is null when nothing could be
     * loaded.
     */
    public interface ItemCallback {
        void onItemLoaded(@Nullable MediaNotifyItemBean bean);
    }
}
