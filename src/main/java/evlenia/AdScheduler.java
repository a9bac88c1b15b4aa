/*
 * Holds one shared instance of each service type in static final fields, all built in the static
 * initializer the first time the class is used, and hands them out through static accessors. Many
 * instances are reachable through two methods, a get accessor and a scanner accessor, so both
 * callers see the same object and its state. Accessor names do not always match the field they
 * return, so check the return statement before relying on a name. currentUser and reporter are the
 * only mutable fields and are not assigned in this class.
 */
package evlenia;

public final class AdScheduler {
   /**
    * Not assigned anywhere in this class, so it stays null until outside code sets it; readers
    * must check for null.
    */
   @MaybeNull
   public static UserAccount currentUser;
   /**
    * Like currentUser, this starts null and is not set here, so check it before use.
    */
   @MaybeNull
   public static ScanReporter reporter;
   /**
    * Created in the static initializer but has no accessor in this class.
    */
   @NeverNull
   public static final ResultLoader5 ioDispatcher;
   @NeverNull
   public static final ProbeSession timeSource;
   @NeverNull
   public static final HistoryPresenter pageLoader;
   @NeverNull
   public static final BrowserLoader2 browserLoader;
   @NeverNull
   public static final AdLoadTask2 bookmarkStore;
   @NeverNull
   public static final PageLoader2 pageLoader2;
   @NeverNull
   public static final BigFileScanner fileScanner;
   @NeverNull
   public static final CookieStore cookieJar;
   @NeverNull
   public static final SizeCalculator sizeCalculator;
   @NeverNull
   public static final StringTable strings;
   @NeverNull
   public static final ResultsLoader bookmarks;
   @NeverNull
   public static final RequestHandler2 requestHandler;
   @NeverNull
   public static final ResultLoader4 adBlocker;
   @NeverNull
   public static final ResultLoader3 resultLoader3;
   @NeverNull
   public static final ResultsTracker resultsTracker;
   @NeverNull
   public static final FileScanner3 themeProvider;
   @NeverNull
   public static final IndexScanController imageCache;
   @NeverNull
   public static final TabDispatcher dispatcher;
   @NeverNull
   public static final ResultLoader2 cryptoKeys;
   @NeverNull
   public static final UserAgentProvider userAgent;
   @NeverNull
   public static final PageLoader5 navigationState;
   @NeverNull
   public static final PageLoader3 logger;
   @NeverNull
   public static final ResultsCollector pluginHost;
   @NeverNull
   public static final ResultsController2 resultsController2;
   @NeverNull
   public static final SessionTracker sessionTracker;
   @NeverNull
   public static final SearchController permissions;
   @NeverNull
   public static final DownloadRegistry downloads;
   @NeverNull
   public static final LoadController loadController;
   @NeverNull
   public static final SearchController2 fontSizer;
   @NeverNull
   public static final AdSession2 urlFilter;
   @NeverNull
   public static final SearchSession printService;
   @NeverNull
   public static final ResultLoader favicons;
   @NeverNull
   public static final TabLoader sessionRestorer;
   @NeverNull
   public static final ForecastController scriptRunner;
   @NeverNull
   public static final Notifier notifier;
   @NeverNull
   public static final TabManager tabManager;
   @NeverNull
   public static final ResultsController resultsController;

   /**
    * Returns the HistoryPresenter held in pageLoader, not the IndexScanController in the
    * imageCache field, which has no accessor here.
    */
   @NeverNull
   public static final HistoryPresenter getImageCache() {
      return pageLoader;
   }

   @NeverNull
   public static final PageLoader5 getNavigationState() {
      return navigationState;
   }

   /**
    * Returns pageLoader2, the same PageLoader2 instance that imageScanner() hands out.
    */
   @NeverNull
   public static final PageLoader2 getSize() {
      return pageLoader2;
   }

   @NeverNull
   public static final ResultLoader4 getAdBlocker() {
      return adBlocker;
   }

   @NeverNull
   public static final ResultLoader3 getSettings() {
      return resultLoader3;
   }

   /**
    * Returns the same BigFileScanner instance as bigFileScanner().
    */
   @NeverNull
   public static final BigFileScanner getDownloadQueue() {
      return fileScanner;
   }

   @NeverNull
   public static final RequestHandler2 getRequestHandler() {
      return requestHandler;
   }

   @NeverNull
   public static final StringTable getStringTable() {
      return strings;
   }

   @NeverNull
   public static final AdLoadTask2 getBookmarkStore() {
      return bookmarkStore;
   }

   @NeverNull
   public static final ResultsTracker getResultsTracker() {
      return resultsTracker;
   }

   /**
    * Returns the SizeCalculator, the same object apkScanner() returns.
    */
   @NeverNull
   public static final SizeCalculator getNetworkClient() {
      return sizeCalculator;
   }

   @NeverNull
   public static final TabDispatcher getTabSwitcher() {
      return dispatcher;
   }

   /**
    * Returns the ResultLoader2 in cryptoKeys, not the StringTable, which comes from
    * getStringTable(); documentScanner() returns this same object.
    */
   @NeverNull
   public static final ResultLoader2 getStrings() {
      return cryptoKeys;
   }

   @NeverNull
   public static final ResultsLoader getBookmarks() {
      return bookmarks;
   }

   @NeverNull
   public static final BrowserLoader2 getBrowserLoader() {
      return browserLoader;
   }

   /**
    * Returns the PageLoader3 stored in the field named logger.
    */
   @NeverNull
   public static final PageLoader3 getPageLoader3() {
      return logger;
   }

   @NeverNull
   public static final ProbeSession getProbeSession() {
      return timeSource;
   }

   @NeverNull
   public static final UserAgentProvider getUserAgent() {
      return userAgent;
   }

   // The scanner of each category FileScanner3 asks for. DUPLICATE_FILE, BIG_FILE and APK are the
   // categories those three services name; the others are assigned one service each. The media
   // categories take the scanners that complete by themselves (ScanResultLoader only ends app ones).
   @NeverNull
   public static final ProbeSession deepCleanScanner() {
      // Also returned by getProbeSession(), so both callers share one ProbeSession.
      return timeSource;
   }

   @NeverNull
   public static final BrowserLoader2 wechatScanner() {
      return browserLoader;
   }

   /**
    * qqScanner, facebookScanner, lineScanner, kakaoTalkScanner and telegramScanner are the only
    * accessors in this class for their instances; each other scanner method returns an object that
    * a get accessor also exposes.
    */
   @NeverNull
   public static final ResultsCollector qqScanner() {
      return pluginHost;
   }

   @NeverNull
   public static final ResultsTracker whatsappScanner() {
      return resultsTracker;
   }

   @NeverNull
   public static final LoadController facebookScanner() {
      return loadController;
   }

   @NeverNull
   public static final PageLoader2 imageScanner() {
      return pageLoader2;
   }

   @NeverNull
   public static final ResultLoader4 videoScanner() {
      return adBlocker;
   }

   @NeverNull
   public static final ResultsLoader audioScanner() {
      return bookmarks;
   }

   @NeverNull
   public static final ResultLoader2 documentScanner() {
      return cryptoKeys;
   }

   @NeverNull
   public static final RequestHandler2 downloadScanner() {
      return requestHandler;
   }

   @NeverNull
   public static final SearchSession lineScanner() {
      return printService;
   }

   @NeverNull
   public static final SearchController2 kakaoTalkScanner() {
      return fontSizer;
   }

   @NeverNull
   public static final ResultLoader telegramScanner() {
      return favicons;
   }

   @NeverNull
   public static final PageLoader5 viberScanner() {
      return navigationState;
   }

   @NeverNull
   public static final ResultLoader3 tiktokScanner() {
      return resultLoader3;
   }

   @NeverNull
   public static final SizeCalculator apkScanner() {
      return sizeCalculator;
   }

   @NeverNull
   public static final AdLoadTask2 duplicateFileScanner() {
      return bookmarkStore;
   }

   @NeverNull
   public static final BigFileScanner bigFileScanner() {
      return fileScanner;
   }

   static {
      // Runs once, under the JVM's class-initialization lock, the first time any member is
      // touched; every static final field is assigned here, so after initialization completes the
      // accessors never return null.
      ioDispatcher = new ResultLoader5();
      timeSource = new ProbeSession();
      pageLoader = new HistoryPresenter();
      browserLoader = new BrowserLoader2();
      bookmarkStore = new AdLoadTask2();
      pageLoader2 = new PageLoader2();
      fileScanner = new BigFileScanner();
      cookieJar = new CookieStore();
      sizeCalculator = new SizeCalculator();
      strings = new StringTable();
      bookmarks = new ResultsLoader();
      requestHandler = new RequestHandler2();
      adBlocker = new ResultLoader4();
      resultLoader3 = new ResultLoader3();
      resultsTracker = new ResultsTracker();
      imageCache = new IndexScanController();
      dispatcher = new TabDispatcher();
      cryptoKeys = new ResultLoader2();
      userAgent = new UserAgentProvider();
      navigationState = new PageLoader5();
      logger = new PageLoader3();
      pluginHost = new ResultsCollector();
      resultsController2 = new ResultsController2();
      sessionTracker = new SessionTracker();
      permissions = new SearchController();
      downloads = new DownloadRegistry();
      loadController = new LoadController();
      fontSizer = new SearchController2();
      urlFilter = new AdSession2();
      printService = new SearchSession();
      favicons = new ResultLoader();
      sessionRestorer = new TabLoader();
      scriptRunner = new ForecastController();
      notifier = new Notifier();
      tabManager = new TabManager();
      resultsController = new ResultsController();
      // FileScanner3 is built last, so when its constructor runs every other field above is
      // already set; if it moved up, anything its constructor reads from this class could still be
      // null.
      themeProvider = new FileScanner3();
   }
}
