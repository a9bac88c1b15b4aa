/*
 * Static helpers that work in place on a List. fill, sort, sortWith and the two shuffle variants
 * each pass the receiver and their arguments to Intrinsics.checkNotNullParameter, then delegate to
 * java.util.Collections. Both sort and sortWith skip the Collections call for lists with zero or
 * one element. The two deprecated sorting methods run the same parameter checks and then always
 * throw NotImplementedError, so callers must use sortWith.
 */
package evlenia;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.NotImplementedError;
import kotlin.ReplaceWith;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;

public class esr extends uotruurob {
    public static final <T> void fill(List<T> list, T t) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Replaces every element with t and keeps the size; t is not checked, so any value of T is
        // passed on as is.
        Collections.fill(list, t);
    }

    public static final <T extends Comparable<? super T>> void sort(@NotNull List<T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // A list with zero or one element is already sorted, so it is left untouched and
        // Collections.sort is never invoked on it.
        if (list.size() > 1) {
            Collections.sort(list);
        }
    }

    public static final <T> void sortWith(@NotNull List<T> list, @NotNull Comparator<? super T> comparator) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        // Same short-list shortcut as sort; for such lists the comparator is never called.
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }

    @otbtoteet
    @p1(version = "1.2")
    public static final <T> void shuffle(List<T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Uses the default random source inside Collections, so the order generally differs from
        // run to run.
        Collections.shuffle(list);
    }

    @otbtoteet
    @p1(version = "1.2")
    public static final <T> void shuffle(List<T> list, Random random) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(random, "random");
        // Passing a Random created with a fixed seed gives the same order on every run, for
        // example in tests.
        Collections.shuffle(list, random);
    }

    @Deprecated(level = DeprecationLevel.ERROR, message = "Use sortWith(Comparator(comparison)) instead.", replaceWith = @ReplaceWith(expression = "this.sortWith(Comparator(comparison))", imports = {}))
    @otbtoteet
    public static final <T> void sortWithComparisonDeprecated(List<T> list, Function2<? super T, ? super T, Integer> comparison) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(comparison, "comparison");
        throw new NotImplementedError();
    }

    @Deprecated(level = DeprecationLevel.ERROR, message = "Use sortWith(comparator) instead.", replaceWith = @ReplaceWith(expression = "this.sortWith(comparator)", imports = {}))
    @otbtoteet
    public static final <T> void sortWithDeprecated(List<T> list, Comparator<? super T> comparator) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        throw new NotImplementedError();
    }
}
