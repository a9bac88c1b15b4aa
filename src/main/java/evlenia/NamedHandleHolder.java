/*
 * Lazily creates one shared NamedHandle from a decoded string and returns it from then on.
 */
package evlenia;

public class NamedHandleHolder {
    public static NamedHandle instance;

    public static NamedHandle getInstance() {
        if (instance == null) {
            synchronized (NamedHandleHolder.class) {
                // The second check runs under the class lock, so two threads that both pass the
                // first check do not build two handles.
                if (instance == null) {
                    instance = NamedHandle.of(StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        return instance;
    }
}
