/*
 * AdLoader that delegates to a concrete loader chosen by a source name. The name is either
 * supplied through the Builder or read from the cached configuration for the placement id. load
 * checks connectivity, resolves the delegate, gives it the listener and starts it with the stored
 * request. Every failed step reports through onFailure and stops. Builder prepares the app
 * environment and picks the constructor depending on whether a name was set.
 */
package evlenia;

import android.content.Context;
import android.text.TextUtils;

public final class WordLoader extends AdLoader {

    public static final String TAG = StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = false;

    /**
     * The delegate: null until createLoader recognizes a name, and from then on the target of
     * listener and load calls.
     */
    public AdLoader loader;
    public String name;

    @Override
    public void scheduleTimeout(AdRequest2 config) {

    }

    public WordLoader(String placementId, AdRequest2 config) {
        super(placementId);

        this.request = config;
    }

    public WordLoader(String placementId, String name, AdRequest2 config) {
        super(placementId);
        this.name = name;
        this.request = config;
    }

    @Override
    public void load() {
        // Connectivity is checked first, so nothing is looked up or created while offline.
        if (!AdConfig4.getInstance().isOnline()) {
            onFailure(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));
            return;
        }

        if (TextUtils.isEmpty(name)) {
            loadFromCache();
        } else {
            createLoader(name);
        }

        // Covers every path where no delegate was made, including a name that matched neither
        // known loader.
        if (this.loader == null) {
            onFailure(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-46, 91})));
            return;
        }

        // The listener is handed over before loading so the delegate's callbacks reach it.
        this.loader.setListener(this.listener);
        this.loader.loadWithOptions(this.request);
    }

    @Override
    public void doLoad(AdRequest2 options) {
        load();
    }

    @Override
    public String getName() {
        // Without a delegate, getName returns a fixed fallback instead of a loader name.
        return loader != null ? loader.getName() : StringCodec2.MessageCodecSupport.decode(new byte[]{2}, new byte[]{});
    }

    @Override
    public void setListener(BaseListener listener) {
        super.setListener(listener);
        // Keeps an existing delegate in step. If no delegate exists yet, load passes the listener
        // on once it creates one.
        if (this.loader != null) {
            this.loader.setListener(listener);
        }
    }

    public final void loadFromCache() {
        if (TextUtils.isEmpty(placementId)) {
            onFailure(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));
            return;
        }

        // The name is taken from the second part of the cached value for this placement.
        String cache = ConfigCache.getInstance().getFirstValue(placementId);
        if (TextUtils.isEmpty(cache)) {
            onFailure(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));
            return;
        }

        String name = ConfigRegistry.getSecondPart(cache);
        if (TextUtils.isEmpty(name)) {
            onFailure(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-84, -18})));
            return;
        }

        createLoader(name);
    }

    // Picks the concrete loader that matches the given source name.
    public final void createLoader(String name) {
        Context ctx = AppEnvironment.getContext();
        if (ctx == null) {
            onFailure(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-59, 36})));
            return;
        }

        // Only two names are recognized; any other leaves loader as it was, which on the first
        // load is null.
        if (name.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-105, 27}))) {
            loader = new AssetWordLoader(ctx, placementId);
        } else if (name.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-57, -42}))) {
            loader = new NetworkWordLoader(ctx, placementId);
        }
    }

    @Override
    public void clearListener() {
        super.clearListener();

    }

    public static class Builder {
        public final String source;
        public AdRequest2 config;
        public String name;

        public Builder(Context ctx) {
            // Delegates with an empty source, which load later rejects in loadFromCache unless a
            // name is set.
            this(ctx, "");

            config = new AdRequest2.Builder().build();
        }

        public Builder(Context ctx, String source) {
            // Sets up the application with the given context before any loader is built.
            BrowserApp.getInstance().setup(ctx, null);
            this.source = source;
            config = new AdRequest2.Builder().build();
        }

        public Builder setConfig(AdRequest2 config) {
            // A null config is ignored, keeping the default request built in the constructor.
            if (config != null) {
                this.config = config;
            }

            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public WordLoader build() {
            // An empty name selects the constructor without one, so load reads the name from the
            // cache.
            return TextUtils.isEmpty(name) ? new WordLoader(source, config) : new WordLoader(source, name, config);
        }
    }
}
