/*
 * Holds the program's shared services as static kotlin Lazy holders, each built from a
 * zero-argument factory singleton. A holder runs its factory only on the first getValue and caches
 * the result, so every field yields one object for the life of the class. Static setup runs in
 * textual order: first the inline initializers, then the static block, which fills the blank
 * finals and also builds the EmptyHolder4 that several factories check for null. The typed getters
 * just resolve a holder and cast its value. For example, the first getTabs runs TabsFactory and
 * caches a new MediaItemLoader; a second getTabs returns that same object.
 */
package evlenia;

import kotlin.Lazy;
import kotlin.LazyKt;
import org.jetbrains.annotations.NotNull;

public final class ServiceLocator {

    /**
     * Set before any Lazy exists. Every factory that returns a singleton reads this field, which
     * only requires ServiceLocator to be initialized.
     */
    @NotNull
    public static final Sentinel sentinel = new Sentinel();
    @NotNull
    public static final Lazy wizard$delegate = LazyKt.lazy(WizardFactory.INSTANCE);
    @NotNull
    public static final Lazy profile$delegate = LazyKt.lazy(ProfileFactory.INSTANCE);
    /**
     * Unlike its neighbours this field has no $delegate suffix. It resolves to
     * CallbackSender.INSTANCE through NetworkFactory.
     */
    @NotNull
    public static final Lazy callbacks = LazyKt.lazy(NetworkFactory.INSTANCE);
    @NotNull
    public static final Lazy load$delegate = LazyKt.lazy(ConsentFactory.INSTANCE);
    @NotNull
    public static final Lazy profileSync$delegate = LazyKt.lazy(StorageFactory.INSTANCE);
    @NotNull
    public static final Lazy adLoader$delegate = LazyKt.lazy(AdLoader10Factory.INSTANCE);
    @NotNull
    public static final Lazy history$delegate = LazyKt.lazy(HistorySyncFactory.INSTANCE);
    @NotNull
    public static final Lazy rewards$delegate = LazyKt.lazy(RewardFactory.INSTANCE);
    @NotNull
    public static final Lazy search$delegate = LazyKt.lazy(SearchFactory.INSTANCE);
    @NotNull
    public static final Lazy adService$delegate = LazyKt.lazy(InterstitialFactory.INSTANCE);
    @NotNull
    public static final Lazy notes$delegate = LazyKt.lazy(PromoFactory.INSTANCE);
    @NotNull
    public static final Lazy shortcuts$delegate = LazyKt.lazy(ShortcutFactory.INSTANCE);
    @NotNull
    public static final Lazy plugins$delegate = LazyKt.lazy(AdLoader9Factory.INSTANCE);
    @NotNull
    public static final Lazy fonts$delegate = LazyKt.lazy(FontsFactory.INSTANCE);
    @NotNull
    public static final Lazy cookies$delegate = LazyKt.lazy(CookiesFactory.INSTANCE);
    @NotNull
    public static final Lazy display$delegate = LazyKt.lazy(DisplayFactory.INSTANCE);
    /**
     * This and the following fields without an initializer are blank finals, so the language
     * requires the static block to assign each one exactly once.
     */
    @NotNull
    public static final Lazy scanner$delegate;
    @NotNull
    public static final Lazy clipboard$delegate;
    @NotNull
    public static final Lazy wallet$delegate;
    @NotNull
    public static final Lazy zoom$delegate;
    @NotNull
    public static final Lazy workers$delegate;
    @NotNull
    public static final Lazy security$delegate;
    @NotNull
    public static final Lazy encryption$delegate;
    @NotNull
    public static final Lazy tracker$delegate;
    @NotNull
    public static final Lazy tiles$delegate;
    @NotNull
    public static final Lazy tasks$delegate;
    @NotNull
    public static final Lazy repository$delegate;
    @NotNull
    public static final Lazy sessionTasks$delegate;
    @NotNull
    public static final Lazy render$delegate;
    @NotNull
    public static final Lazy layout$delegate;
    @NotNull
    public static final Lazy webview$delegate;
    @NotNull
    public static final Lazy autofill$delegate;
    @NotNull
    public static final Lazy keys$delegate;
    @NotNull
    public static final Lazy sessions$delegate;
    @NotNull
    public static final Lazy bookmarks$delegate;
    @NotNull
    public static final Lazy syncJobs$delegate;
    @NotNull
    public static final Lazy requests$delegate;
    @NotNull
    public static final Lazy proxy$delegate;
    @NotNull
    public static final Lazy listener$delegate;
    @NotNull
    public static final Lazy timers$delegate;
    @NotNull
    public static final Lazy themes$delegate;
    /**
     * An eager object, not a Lazy. The factories that build new objects check that it is non-null,
     * so none of their Lazy values may be resolved before the static block assigns it.
     */
    @NotNull
    public static final EmptyHolder4 emptyHolder;
    @NotNull
    public static final Lazy widgets$delegate;
    @NotNull
    public static final Lazy scripts$delegate;
    @NotNull
    public static final Lazy audioItems$delegate;
    @NotNull
    public static final Lazy navigation$delegate;
    @NotNull
    public static final Lazy windows$delegate;
    @NotNull
    public static final Lazy sandbox$delegate;
    @NotNull
    public static final Lazy tabs$delegate;
    @NotNull
    public static final Lazy sync$delegate;
    @NotNull
    public static final Lazy popups$delegate;
    @NotNull
    public static final Lazy uploads$delegate;
    @NotNull
    public static final Lazy cursorSources$delegate;
    @NotNull
    public static final Lazy downloads$delegate;

    static {
        // created but never stored
        LazyKt.lazy(ShareFactory.INSTANCE);
        // No statement in this block calls getValue, so no factory runs during class
        // initialization; each line only wraps a factory in a new Lazy.
        scanner$delegate = LazyKt.lazy(ScannerFactory.INSTANCE);
        // created but never stored
        LazyKt.lazy(ExtensionsFactory.INSTANCE);
        clipboard$delegate = LazyKt.lazy(ClipboardFactory.INSTANCE);
        wallet$delegate = LazyKt.lazy(WalletFactory.INSTANCE);
        zoom$delegate = LazyKt.lazy(ZoomFactory.INSTANCE);
        workers$delegate = LazyKt.lazy(WorkersFactory.INSTANCE);
        security$delegate = LazyKt.lazy(SecurityFactory.INSTANCE);
        // Kotlin's default lazy is synchronized: the factory runs once across threads, and if it
        // throws, the exception propagates and the next getValue retries.
        encryption$delegate = LazyKt.lazy(RewardedAdFactory.INSTANCE);
        // created but never stored
        LazyKt.lazy(RulesFactory.INSTANCE);
        tracker$delegate = LazyKt.lazy(TrackingFactory.INSTANCE);
        tiles$delegate = LazyKt.lazy(TilesFactory.INSTANCE);
        tasks$delegate = LazyKt.lazy(AdLoader2Factory.INSTANCE);
        repository$delegate = LazyKt.lazy(DownloadsRepositoryFactory.INSTANCE);
        sessionTasks$delegate = LazyKt.lazy(SessionsFactory.INSTANCE);
        render$delegate = LazyKt.lazy(RenderFactory.INSTANCE);
        layout$delegate = LazyKt.lazy(BannerFactory.INSTANCE);
        webview$delegate = LazyKt.lazy(MediaScanFactory.INSTANCE);
        autofill$delegate = LazyKt.lazy(AdSlotFactory.INSTANCE);
        keys$delegate = LazyKt.lazy(KeysFactory.INSTANCE);
        sessions$delegate = LazyKt.lazy(TranslationsFactory.INSTANCE);
        bookmarks$delegate = LazyKt.lazy(BookmarksFactory.INSTANCE);
        syncJobs$delegate = LazyKt.lazy(SyncJobFactory.INSTANCE);
        requests$delegate = LazyKt.lazy(RequestsFactory.INSTANCE);
        proxy$delegate = LazyKt.lazy(ProxyFactory.INSTANCE);
        // Resolves to the same MediaImageLoader.instance field as security$delegate. Each holder
        // captures that field's value at its own first resolution.
        listener$delegate = LazyKt.lazy(ListenerFactory.INSTANCE);
        timers$delegate = LazyKt.lazy(LocalAudioFactory.INSTANCE);
        themes$delegate = LazyKt.lazy(ThemesFactory.INSTANCE);
        // Assigned after the inline fields and the earlier holders. It is safe only because none
        // of those holders has been resolved at this point.
        emptyHolder = new EmptyHolder4();
        // From here to the end of the block, every factory builds a fresh object instead of
        // returning a shared singleton.
        widgets$delegate = LazyKt.lazy(WidgetsFactory.INSTANCE);
        scripts$delegate = LazyKt.lazy(ScriptsFactory.INSTANCE);
        audioItems$delegate = LazyKt.lazy(AudioItemsFactory.INSTANCE);
        navigation$delegate = LazyKt.lazy(NavigationFactory.INSTANCE);
        windows$delegate = LazyKt.lazy(WindowsFactory.INSTANCE);
        sandbox$delegate = LazyKt.lazy(SandboxFactory.INSTANCE);
        tabs$delegate = LazyKt.lazy(TabsFactory.INSTANCE);
        sync$delegate = LazyKt.lazy(SyncFactory.INSTANCE);
        popups$delegate = LazyKt.lazy(PopupsFactory.INSTANCE);
        uploads$delegate = LazyKt.lazy(UploadFactory.INSTANCE);
        cursorSources$delegate = LazyKt.lazy(ReaderFactory.INSTANCE);
        downloads$delegate = LazyKt.lazy(DownloadsFactory.INSTANCE);
    }

    /**
     * On the first call WidgetsFactory builds a WidgetHost. The cast to MediaSource throws
     * ClassCastException if that type does not implement it.
     */
    @NotNull
    public static final MediaSource getWidgets() {
        return (MediaSource) widgets$delegate.getValue();
    }

    /**
     * Returns AdLoader2.instance as it was read at first resolution, cast to AdHandler.
     */
    @NotNull
    public static final AdHandler getTasks() {
        return (AdHandler) tasks$delegate.getValue();
    }

    /**
     * Yields MediaFileScanner.INSTANCE through ScannerFactory.
     */
    @NotNull
    public static final AdHandler getScanner() {
        return (AdHandler) scanner$delegate.getValue();
    }

    /**
     * Reads plugins$delegate, so the result is AdLoader9.INSTANCE cast to AdHandler.
     */
    @NotNull
    public static final AdHandler getUsers() {
        return (AdHandler) plugins$delegate.getValue();
    }

    /**
     * Returns the same SyncClient on every call after the first; the caching is done by the Lazy,
     * not by this getter.
     */
    @NotNull
    public static final MediaSource getSync() {
        return (MediaSource) sync$delegate.getValue();
    }

    /**
     * Returns the cached PopupBlocker.
     */
    @NotNull
    public static final MediaSource getPopups() {
        return (MediaSource) popups$delegate.getValue();
    }

    /**
     * Returns the cached NavigationController.
     */
    @NotNull
    public static final MediaSource getNavigation() {
        return (MediaSource) navigation$delegate.getValue();
    }

    /**
     * Returns WalletStore.INSTANCE cast to AdHandler.
     */
    @NotNull
    public static final AdHandler getWallet() {
        return (AdHandler) wallet$delegate.getValue();
    }

    /**
     * Returns the cached UploadQueue.
     */
    @NotNull
    public static final MediaSource getUploads() {
        return (MediaSource) uploads$delegate.getValue();
    }

    /**
     * Returns the cached AudioItemFactory.
     */
    @NotNull
    public static final MediaSource getAudioItems() {
        return (MediaSource) audioItems$delegate.getValue();
    }

    /**
     * Returns CookieStore.INSTANCE cast to AdHandler.
     */
    @NotNull
    public static final AdHandler getCookies() {
        return (AdHandler) cookies$delegate.getValue();
    }

    /**
     * Returns the cached ScriptRunner.
     */
    @NotNull
    public static final MediaSource getScripts() {
        return (MediaSource) scripts$delegate.getValue();
    }

    /**
     * Returns the cached MediaItemLoader.
     */
    @NotNull
    public static final MediaSource getTabs() {
        return (MediaSource) tabs$delegate.getValue();
    }

    /**
     * Returns the cached TempDownloadFetcher.
     */
    @NotNull
    public static final MediaSource getSandbox() {
        return (MediaSource) sandbox$delegate.getValue();
    }
}
