package evlenia;

/**
 * A final subclass that adds nothing, so it has exactly the members it inherits from ListUtils.
 */
public final class ListHelper extends ListUtils {
}
