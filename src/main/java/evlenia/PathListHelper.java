package evlenia;

import java.nio.file.Path;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** PathCollector's listing: the paths relative to a parent, sorted when asked (commons-io's PathUtils.relativize, package-private there). */
public final class PathListHelper {
    public static List<Path> arrange(Collection<Path> paths, Path parent, boolean sort, Comparator<? super Path> comparator) {
        Stream<Path> stream = paths.stream().map(parent::relativize);
        if (sort) stream = comparator == null ? stream.sorted() : stream.sorted(comparator);
        return stream.collect(Collectors.toList());
    }
}
