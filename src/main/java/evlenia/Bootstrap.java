/*
 * Provides an empty static init hook; calling it runs no code.
 */
package evlenia;

public final class Bootstrap {
    public static void init(){
    }

}
