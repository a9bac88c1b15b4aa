/*
 * Routes a page result to callbacks registered per request code, using a table loaded from
 * ResultHandlerRegistry when the class initializes. Callbacks are asked in list order, and the
 * first that accepts the result decides the return value.
 */
package evlenia;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按请求码分发页面返回的结果
 */
public class ResultDispatcher {

    public static final ConcurrentHashMap<Integer, List<NavigationCallback>> handlers = new ConcurrentHashMap<>();
    static {
        // Runs once at class load; clearing first leaves exactly what the registry returned.
        handlers.clear();
        handlers.putAll(ResultHandlerRegistry.loadHandlers());
    }

    /**
     * 查找第一个能处理该请求的处理者.<br>
     * 找到则返回其处理结果;未找到则返回 true
     *
     * @param requestCode 请求code
     * @param data        结果
     */
    public static boolean dispatch(int requestCode, Bundle data) {
        List<NavigationCallback> resultHandlers = handlers.get(requestCode);
        NavigationCallback resultHandler = null;
        if (resultHandlers != null && !resultHandlers.isEmpty()) {
            for (NavigationCallback resultHandler1 : resultHandlers) {
                // Stops at the first callback whose onResult returns true, so later ones are not
                // asked.
                if (resultHandler1.onResult(requestCode, data)) {
                    resultHandler = resultHandler1;
                    break;
                }
            }
        }

        // A code with no list, or no accepting callback, gives true; otherwise the accepting
        // callback's tryGoBack result is returned.
        if (resultHandler != null) {
            return resultHandler.tryGoBack();
        } else {
            return true;
        }
    }

}
