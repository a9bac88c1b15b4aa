/*
 * Holds two observable lists of media items, the pages being browsed and the latest items, and
 * fills them from a RocketMediaLoader created lazily. The lists are filled inside coroutines
 * launched on the view model's scope. loadPage and loadLatest each launch a suspending step that
 * fetches, replaces a null result with an empty list and posts the list, and page 1 feeds both
 * lists. getOrCreate returns an instance kept in a VMStore from a shared map, so every owner that
 * asks through it receives the same view model.
 */
package evlenia;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import com.manage.file.db.bean.MediaNotifyItemBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlinx.coroutines.CoroutineScope;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import weather.common.utils.VMStore;

public final class DailyNewsViewModel extends ViewModel {
    public static final @NotNull String storeKey = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final @NotNull Companion Companion = new Companion(null);
    /**
     * mutablePages and pages are one object: the mutable reference is used for posting, while
     * pages exposes it as read-only LiveData. The same holds for mutableLatest and latest.
     */
    public @NotNull MutableLiveData<List<MediaNotifyItemBean>> mutablePages;
    public final @NotNull LiveData<List<MediaNotifyItemBean>> pages;
    public @NotNull MutableLiveData<List<MediaNotifyItemBean>> mutableLatest;
    public final @NotNull LiveData<List<MediaNotifyItemBean>> latest;
    /**
     * Resolves to a RocketMediaLoader on the first getRepository call, not in the constructor.
     */
    public final @NotNull Lazy repositoryLazy;
    /**
     * Number of the page most recently requested; starts at 1 and is changed in this class only by
     * loadNextPage and reset, never by a finished fetch.
     */
    public int page;

    public final void loadNextPage() {
        // Pre-increment: with page at 1 the request is for page 2, and page already holds 2 before
        // the coroutine runs, so isFirstPage turns false at once.
        loadPage(++page);
    }

    public final void reset() {
        page = 1;
        loadPage(1);
    }

    public final @NotNull LiveData<List<MediaNotifyItemBean>> getLatest() {
        return latest;
    }

    public DailyNewsViewModel() {
        this.pages = this.mutablePages = new MutableLiveData<>();
        this.latest = this.mutableLatest = new MutableLiveData<>();
        this.repositoryLazy = LazyKt.lazy(DailyNewsViewModel$RepositoryFactory.INSTANCE);
        this.page = 1;
    }

    @rrrto
    public static final @NotNull DailyNewsViewModel getOrCreate(@NotNull LifecycleOwner owner) {
        return Companion.getOrCreate(owner);
    }

    public final void loadPage(int pageNum) {
        // The mask 3 leaves the context and start arguments at their defaults, so the coroutine is
        // scheduled at once on the view model scope and is cancelled when the view model is
        // cleared.
        BuildersKt.launch$default(
                ViewModelKt.getViewModelScope(this), null, null, new LoadPage(pageNum, null), 3, null);
    }

    public final @NotNull LiveData<List<MediaNotifyItemBean>> getPages() {
        return pages;
    }

    public final void loadLatest() {
        BuildersKt.launch$default(
                ViewModelKt.getViewModelScope(this), null, null, new LoadLatest(null), 3, null);
    }

    public final boolean isFirstPage() {
        return page == 1;
    }

    public final RocketMediaLoader getRepository() {
        return (RocketMediaLoader) repositoryLazy.getValue();
    }

    /**
     * These static accessors let the inner coroutine classes reach the repository and the mutable
     * LiveData fields.
     */
    public static final RocketMediaLoader repositoryOf(DailyNewsViewModel $this$repositoryOf) {
        return $this$repositoryOf.getRepository();
    }

    public static final MutableLiveData getMutableLatest(DailyNewsViewModel $this$mutableLatest) {
        return $this$mutableLatest.mutableLatest;
    }

    public static final MutableLiveData getMutablePages(DailyNewsViewModel $this$mutablePages) {
        return $this$mutablePages.mutablePages;
    }

    /**
     * One fetch for pageNum, run as a resumable step: label records how far it got, so a suspended
     * fetch comes back into invokeSuspend with label 1 and the fetch result.
     */
    final class LoadPage extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;
        public final int pageNum;

        @Override
        public final @NotNull
        Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
            // Each launch gets a fresh instance carrying the same pageNum, so a label is never
            // shared between runs.
            return (Continuation<Unit>) (Continuation) new LoadPage(pageNum, (Continuation) completion);
        }

        @Override
        public final @Nullable Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Unit> completion) {
            return ((LoadPage) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        // label 0 starts the fetch, label 1 resumes with its result
        @Override
        public final @Nullable Object invokeSuspend(@NotNull Object $result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();

            List list;
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure($result);
                    RocketMediaLoader repository = DailyNewsViewModel.repositoryOf(DailyNewsViewModel.this);
                    int requestedPage = pageNum;
                    // label is set before the call so that a suspension resumes in case 1 instead
                    // of fetching again.
                    this.label = 1;
                    // Mask 1 makes fetchPage use its own default for the first argument, so the 0
                    // has no effect and only the page number and this continuation matter.
                    $result = RocketMediaLoader.fetchPage$default(repository, 0, requestedPage, this, 1, null);
                    if ($result == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    // On resume, a failed fetch is rethrown here and nothing is posted.
                    ResultKt.throwOnFailure($result);
                    break;
                default:
                    throw new IllegalStateException(StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            List fetched = (List) $result;
            // A null list from the repository is posted as an empty list, so observers never
            // receive null from this path.
            if (fetched == null) {
                fetched = new ArrayList();
            }

            list = fetched;
            // postValue may be called from any thread and delivers on the main thread; if several
            // posts arrive before delivery, observers see only the last one.
            DailyNewsViewModel.getMutablePages(DailyNewsViewModel.this).postValue(list);
            // Page 1 also counts as the latest content, so after reset or a first load both lists
            // show the same items.
            if (pageNum == 1) {
                DailyNewsViewModel.getMutableLatest(DailyNewsViewModel.this).postValue(list);
            }

            return Unit.INSTANCE;
        }

        LoadPage(int pageNum, Continuation completion) {
            super(2, completion);
            this.pageNum = pageNum;
        }
    }

    /**
     * Follows the same step pattern as LoadPage, but reads the repository's cached records and
     * posts only to latest.
     */
    final class LoadLatest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;

        @Override
        public final @NotNull
        Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new LoadLatest((Continuation) completion);
        }

        @Override
        public final @Nullable Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Unit> completion) {
            return ((LoadLatest) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final @Nullable Object invokeSuspend(@NotNull Object $result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();

            List list;
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure($result);
                    RocketMediaLoader repository = DailyNewsViewModel.repositoryOf(DailyNewsViewModel.this);
                    this.label = 1;
                    $result = repository.readCachedRecords(this);
                    if ($result == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure($result);
                    break;
                default:
                    throw new IllegalStateException(StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            List fetched = (List) $result;
            list = fetched != null ? fetched : new ArrayList();
            DailyNewsViewModel.getMutableLatest(DailyNewsViewModel.this).postValue(list);
            return Unit.INSTANCE;
        }

        LoadLatest(Continuation completion) {
            super(2, completion);
        }
    }

    @SourceDebugExtension("SMAP\nDailyNewsViewMode.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DailyNewsViewMode.kt\ncom/example/browser/ui/dailynews/DailyNewsViewMode$Companion\n+ 2 ShareViewModel.kt\nweather/common/utils/ShareViewModelKt\n*L\n1#1,71:1\n17#2,13:72\n*S KotlinDebug\n*F\n+ 1 DailyNewsViewMode.kt\ncom/example/browser/ui/dailynews/DailyNewsViewMode$Companion\n*L\n65#1:72,13\n*E\n")
    public static final class Companion {
        public Companion() {
        }

        // One VMStore per key is shared by all owners that ask for this view model
        @rrrto
        public final @NotNull DailyNewsViewModel getOrCreate(@NotNull LifecycleOwner owner) {
            String key = StringCipher.decode(new byte[]{}, new byte[]{});
            VMStore stores;
            // On the first call the key is absent, so a new VMStore is made and stored; later
            // calls reuse it, and checkNotNull rejects a null value stored under the key.
            if (ShareViewModelKt.getStores().keySet().contains(key)) {
                Object existing = ShareViewModelKt.getStores().get(key);
                Intrinsics.checkNotNull(existing);
                stores = (VMStore) existing;
            } else {
                stores = new VMStore();
                ShareViewModelKt.getStores().put(key, stores);
            }

            VMStore store = stores;
            // register runs on every call, including repeat calls with an owner already seen.
            store.register(owner);
            // ViewModelLazy takes its store from the shared VMStore and, with the null factory,
            // falls back to NewInstanceFactory; the first call constructs the view model and later
            // calls get the one already in that store.
            return (DailyNewsViewModel) (new ViewModelLazy<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DailyNewsViewModel.class), new DailyNewsViewModel$Companion$StoreProducer(store), new DailyNewsViewModel$Companion$FactoryProducer(null))).getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
