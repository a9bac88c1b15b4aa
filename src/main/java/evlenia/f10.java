/*
 * Static helpers for long arrays. One fills size slots by calling init for each index and
 * converting each c10 with rubs(), then passes the array to d10.otsobuwuo. The other returns its
 * varargs array as given.
 */
package evlenia;

import kotlin.jvm.functions.Function1;

public final class f10 {
    @otbtoteet
    @p1(version = "1.3")
    @rubwoo
    public static final long[] rrwsrrtt(int size, Function1<? super Integer, c10> init) {
        Intrinsics.checkNotNullParameter(init, "init");
        // A negative size throws NegativeArraySizeException; zero gives an empty array and init is
        // never called.
        long[] array = new long[size];
        for (int index = 0; index < size; index++) {
            array[index] = init.invoke(index).rubs();
        }
        return d10.otsobuwuo(array);
    }

    @otbtoteet
    @p1(version = "1.3")
    @rubwoo
    public static final long[] tbrt(long... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Returns the same array object that was passed in, not a copy.
        return elements;
    }
}
