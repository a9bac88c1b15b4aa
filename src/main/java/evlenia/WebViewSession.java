/*
 * Ties a WebView to its config, name, JS bridge and resource string. It also keeps the link
 * handlers passed in, both in their given order and in a map keyed by random IDs made at
 * construction. rootUrl is always null.
 */
package evlenia;

import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class WebViewSession {

    public final Artifact config;
    public final WebView webView;
    public final String name;
    public final JsBridge bridge;
    /**
     * Holds its own copy of the references passed in, so later changes to the caller's list are
     * not seen here.
     */
    public final List<LinkEntry> handlers = new ArrayList<>();
    // Maps generated handler IDs to handlers
    public final Map<String, LinkEntry> handlersById = new HashMap<>();
    @Nullable
    public final String rootUrl;

    public final String resource;

    public WebViewSession(Artifact config, WebView webView, String name, List<LinkEntry> handlers, String resource, JsBridge bridge) {
        this.config = config;
        this.webView = webView;
        this.name = name;
        this.bridge = bridge;
        // A null handlers list leaves both handlers and handlersById empty.
        if (handlers != null) {
            this.handlers.addAll(handlers);
            // Generate IDs for the handlers and store them in the map
            for (LinkEntry pattern : handlers) {
                // A fresh random UUID is made per entry, so the same LinkEntry listed twice gets
                // two IDs, and IDs differ between sessions.
                String id = UUID.randomUUID().toString();
                this.handlersById.put(id, pattern);
            }
        }
        this.rootUrl = null;
        this.resource = resource;
    }
}
