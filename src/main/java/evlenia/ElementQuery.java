package evlenia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;
import org.jsoup.select.QueryParser;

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
    public static Element parseOne(String query, Element root) {
        Validate.notEmpty(query);
        Evaluator path = QueryParser.parse(query);
        return Collector.findFirst(path, root);
    }

    /**
     * Parses the query and returns all matching elements under the given root.
     * @param query expression path to search with
     * @return the matching elements
     */
    public static Elements parseAll(String query, Element root) {
        Validate.notEmpty(query);
        Evaluator path = QueryParser.parse(query);
        return findAll(path, root);
    }

    /**
     * Return elements in the first set that are not in the second.
     * @param a the first group to match
     * @param b the second group to match
     * @return the elements in a but not b.
     */
    public static Elements difference(Collection<Element> a, Collection<Element> b) {
        // Uses equals, not identity, so an element equal to any member of b is dropped even when
        // it is a different object. Duplicates inside a are kept, and the order of a is preserved.
        // Cost grows as a.size() times b.size().
        Elements result = new Elements();
        for (Element element : a) {
            boolean found = false;
            for (Element other : b) {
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

    public static Elements findAll(Evaluator matcher, Element root) {
        Validate.notNull(matcher);
        Validate.notNull(root);
        return Collector.collect(matcher, root);
    }


    /**
     * Collects the matches under every root, skipping elements already added (by identity).
     */
    public static Elements collectAll(String query, Iterable<Element> root) {
        Validate.notEmpty(query);
        Validate.notNull(root);
        Evaluator eval = QueryParser.parse(query);

        // The list keeps first-seen order across roots, and the identity map drops repeats. When
        // roots overlap, the same element is added once, but two equal yet distinct elements are
        // both kept.
        ArrayList<Element> result = new ArrayList<>();
        IdentityHashMap<Element, Boolean> seen = new IdentityHashMap<>();
        for (Element start : root) {
            // The selector is parsed once, above, and reused for every root.
            Elements matches = findAll(eval, start);
            for (Element match : matches) {
                if (!seen.containsKey(match)) {
                    result.add(match);
                    seen.put(match, Boolean.TRUE);
                }
            }
        }
        return new Elements(result);
    }
}
