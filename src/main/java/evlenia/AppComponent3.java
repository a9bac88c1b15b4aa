/*
 * Declares a singleton dependency-injection component built from six modules that hands out the
 * preferences and history objects and, when closed, closes the preferences object it provides.
 */
package evlenia;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

@Component(modules = { NetworkModule.class, DatabaseModule.class, SettingsModule.class, CacheModule.class, AnalyticsModule.class, AppModule.class })
@Singleton
public abstract class AppComponent3 implements Closeable {
    public abstract Preferences getPreferences();
    
    public abstract HistoryStore2 getHistory();
    
    @Override
    public void close() throws IOException {
        getPreferences().close();
    }

    @Component.Builder
    public interface Builder {
        /**
         * The context passed here becomes available to the modules' bindings.
         */
        @BindsInstance
        Builder context(Context context);
        
        AppComponent3 build();
    }
}
