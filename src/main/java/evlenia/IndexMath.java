package evlenia;

import java.util.List;

/** Index arithmetic for list views (ReversedList reads its delegate back to front). */
public final class IndexMath {

    /** The delegate's index for position index of the reversed view; throws if index is outside the list. */
    public static int reverseIndex(List<?> list, int index) {
        int lastIndex = list.size() - 1;
        if (index < 0 || index > lastIndex) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + lastIndex + "].");
        }
        return lastIndex - index;
    }
}
