/*
 * A privileged action that looks up every resource with the given name. It uses the given class
 * loader when one is set, else the system class loader, and returns an Enumeration of URLs or
 * null.
 */
package evlenia;

import java.io.IOException;
import java.net.URL;
import java.security.PrivilegedAction;
import java.util.Enumeration;

public final class ResourceEnumerator implements PrivilegedAction {
    public final ClassLoader loader;
    public final String resourceName;

    @Override
    public Object run() {
        Enumeration<URL> resources = null;
        try {
            if (loader != null) {
                // A non-null loader returns straight from here, so the system lookup runs only
                // when loader is null.
                return loader.getResources(resourceName);
            }
            resources = ClassLoader.getSystemResources(resourceName);
        } catch (IOException e) {
            // An I/O failure is logged only when ClassLoaderHelper allows it, and the action then
            // yields null instead of throwing.
            if (ClassLoaderHelper.isLoggable()) {
                ClassLoaderHelper.log("Exception while trying to find configuration file " + resourceName + ":" + e.getMessage());
            }

            return null;
        } catch (NoSuchMethodError e) {
            // Not available on this runtime; fall through and return whatever was found.
        }
        return resources;
    }

    public ResourceEnumerator(ClassLoader loader, String resourceName) {
        this.loader = loader;
        this.resourceName = resourceName;
    }
}
