package evlenia;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class StateRegistry {


    @Nullable
    public static String     lastValue = null;
    @NonNull

    public static final StateRegistry                        instance       = new StateRegistry();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> records = new ConcurrentLinkedQueue<>();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> pending = new ConcurrentLinkedQueue<>();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> pendingRequests = new ConcurrentLinkedQueue<>();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> readyRequests = new ConcurrentLinkedQueue<>();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> sessionRequests = new ConcurrentLinkedQueue<>();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> failedRequests = new ConcurrentLinkedQueue<>();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> priorityRequests = new ConcurrentLinkedQueue<>();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> retryRequests = new ConcurrentLinkedQueue<>();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> lowPriorityRequests = new ConcurrentLinkedQueue<>();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> cancelledRequests = new ConcurrentLinkedQueue<>();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> completedRequests = new ConcurrentLinkedQueue<>();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> styleRequests = new ConcurrentLinkedQueue<>();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> scriptRequests = new ConcurrentLinkedQueue<>();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> mediaRequests = new ConcurrentLinkedQueue<>();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> prefetchRequests = new ConcurrentLinkedQueue<>();
    @NonNull
    public static final ConcurrentHashMap<Long, ConcurrentLinkedQueue<Download>> requestsByTab = new ConcurrentHashMap<>();
    @NonNull
    public static final ConcurrentLinkedQueue<Download> deferredRequests = new ConcurrentLinkedQueue<>();
    @NonNull
    public static final ConcurrentHashMap<String, Integer> urlVisitCounts    = new ConcurrentHashMap<>();
    @NonNull
    public static final ConcurrentHashMap<String, Integer> hostVisitCounts  = new ConcurrentHashMap<>();
    @NonNull
    public static final ConcurrentHashMap<String, Integer> domainVisitCounts = new ConcurrentHashMap<>();
    @NonNull
    public static final ConcurrentHashMap<String, Integer> titleVisitCounts  = new ConcurrentHashMap<>();
    @NonNull
    public static final ConcurrentHashMap<String, Integer> pathVisitCounts   = new ConcurrentHashMap<>();
    @NonNull
    public static final ConcurrentHashMap<String, Integer> queryVisitCounts  = new ConcurrentHashMap<>();

    public final void clearAll() {
        pendingRequests.clear();
        readyRequests.clear();
        sessionRequests.clear();
        failedRequests.clear();
        priorityRequests.clear();
        retryRequests.clear();
        lowPriorityRequests.clear();
        cancelledRequests.clear();
        completedRequests.clear();
        styleRequests.clear();
        scriptRequests.clear();
        mediaRequests.clear();
        prefetchRequests.clear();
        requestsByTab.clear();
        deferredRequests.clear();
        urlVisitCounts.clear();
        hostVisitCounts.clear();
        domainVisitCounts.clear();
        titleVisitCounts.clear();
        pathVisitCounts.clear();
        queryVisitCounts.clear();
    }
}
