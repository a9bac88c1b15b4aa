/*
 * Wraps a class name and loader as a PrivilegedAction whose run() hands both to
 * ClassLoaderHelper.forName and returns its result.
 */
package evlenia;

import java.security.PrivilegedAction;

public final class ClassForNameAction implements PrivilegedAction {
    public final String className;
    public final ClassLoader classLoader;

    public ClassForNameAction(String str, ClassLoader classLoader) {
        this.className = str;
        this.classLoader = classLoader;
    }

    @Override
    public Object run() {
        return ClassLoaderHelper.forName(this.className, this.classLoader);
    }
}
