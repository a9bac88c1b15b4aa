/*
 * Dependency-injection component built from AppModule, exposing a singleton-scoped Component.
 */
package evlenia;

import androidx.annotation.NonNull;

@Singleton
@ModuleComponent(modules = AppModule.class)
public interface AppComponent {
    @NonNull Component getComponent();
}
