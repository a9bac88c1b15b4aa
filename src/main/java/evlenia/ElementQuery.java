package evlenia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

public class ElementQuery {
    public static class ValidationException extends IllegalStateException {
        public ValidationException(String message, Object... args) {
            super(String.format(message, args));
        }
    }

    /**
     * Parses the query and returns a single matching element under the given root.
     * @param query expression path to search with
     * @return a matching element
     */
    public static HtmlElement parseOne(String query, HtmlElement root) {
        ArgumentCheck.notEmpty(query);
        ElementMatcher path = SelectorParser.parse(query);
        return ElementCollector.findFirst(path, root);
    }

    /**
     * Parses the query and returns all matching elements under the given root.
     * @param query expression path to search with
     * @return the matching elements
     */
    public static HtmlElements parseAll(String query, HtmlElement root) {
        ArgumentCheck.notEmpty(query);
        ElementMatcher path = SelectorParser.parse(query);
        return findAll(path, root);
    }

    /**
     * Return elements in the first set that are not in the second.
     * @param a the first group to match
     * @param b the second group to match
     * @return the elements in a but not b.
     */
    public static HtmlElements difference(Collection<HtmlElement> a, Collection<HtmlElement> b) {
        // Uses equals, not identity, so an element equal to any member of b is dropped even when
        // it is a different object. Duplicates inside a are kept, and the order of a is preserved.
        // Cost grows as a.size() times b.size().
        HtmlElements result = new HtmlElements();
        for (HtmlElement element : a) {
            boolean found = false;
            for (HtmlElement other : b) {
                if (element.equals(other)) {
                    found = true;
                    break;
                }
            }
            if (!found)
                result.add(element);
        }
        return result;
    }

    public static HtmlElements findAll(ElementMatcher matcher, HtmlElement root) {
        ArgumentCheck.notNull(matcher);
        ArgumentCheck.notNull(root);
        return ElementCollector.collect(matcher, root);
    }


    /**
     * Collects the matches under every root, skipping elements already added (by identity).
     */
    public static HtmlElements collectAll(String query, Iterable<HtmlElement> root) {
        ArgumentCheck.notEmpty(query);
        ArgumentCheck.notNull(root);
        ElementMatcher eval = SelectorParser.parse(query);

        // The list keeps first-seen order across roots, and the identity map drops repeats. When
        // roots overlap, the same element is added once, but two equal yet distinct elements are
        // both kept.
        ArrayList<HtmlElement> result = new ArrayList<>();
        IdentityHashMap<HtmlElement, Boolean> seen = new IdentityHashMap<>();
        for (HtmlElement start : root) {
            // The selector is parsed once, above, and reused for every root.
            HtmlElements matches = findAll(eval, start);
            for (HtmlElement match : matches) {
                if (!seen.containsKey(match)) {
                    result.add(match);
                    seen.put(match, Boolean.TRUE);
                }
            }
        }
        return new HtmlElements(result);
    }
}
