/*
 * Walks a file tree with the commons-io counting visitor and also records each visited file and
 * directory path, normalised, in two lists. The base class calls updateFileCounters as it visits
 * files and updateDirCounter after each directory. Each override updates the counters first and
 * then appends to files or directories. The lists grow for the visitor's lifetime, are handed out
 * directly, and feed sortedFiles and sortedDirectories through PathListHelper.arrange.
 */
package evlenia;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.apache.commons.io.file.Counters;
import org.apache.commons.io.file.CountingPathVisitor;
import org.apache.commons.io.file.PathFilter;

public class PathCollector extends CountingPathVisitor {

  public final List<Path> directories;

  public final List<Path> files;

  public PathCollector() {
    // With no-op counters, paths are still collected but the totals stay unchanged.
    super(Counters.noopPathCounters());
    directories = new ArrayList<>();
    files = new ArrayList<>();
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o)
      return true;
    // The inherited state is compared first, so collectors with equal lists but different counters
    // are unequal.
    if (!super.equals(o))
      return false;
    if (!(o instanceof PathCollector))
      return false;
    final PathCollector other = (PathCollector) o;
    return Objects.equals(directories, other.directories) && Objects.equals(files, other.files);
  }

  @Override
  public int hashCode() {
    // Hashes the same state that equals compares. Because the lists change during a walk, the hash
    // changes with them.
    return super.hashCode() * 31 + Objects.hash(directories, files);
  }

  @Override
  public void updateFileCounters(final Path path, final BasicFileAttributes attributes) {
    super.updateFileCounters(path, attributes);
    addNormalized(files, path);
  }

  @Override
  public void updateDirCounter(final Path path, final IOException e) {
    super.updateDirCounter(path, e);
    // updateDirCounter runs after a directory's contents, so each directory lands in its list
    // after the files beneath it.
    addNormalized(directories, path);
  }

  public PathCollector(final Counters.PathCounters totals) {
    super(totals);
    directories = new ArrayList<>();
    files = new ArrayList<>();
  }

  public PathCollector(final Counters.PathCounters totals, final PathFilter spec,
      final PathFilter defaultSpec) {
    super(totals, spec, defaultSpec);
    directories = new ArrayList<>();
    files = new ArrayList<>();
  }

  public static PathCollector ofDirectories(final PathFilter spec, final PathFilter defaultSpec) {
    return new PathCollector(Counters.longPathCounters(), spec, defaultSpec);
  }

  /**
   * Uses BigInteger counters for totals beyond long range. ofDirectories uses long counters
   * instead.
   */
  public static PathCollector ofBigDirectories(final PathFilter spec, final PathFilter defaultSpec) {
    return new PathCollector(Counters.bigIntegerPathCounters(), spec, defaultSpec);
  }

  public static PathCollector newDirectories() {
    return new PathCollector(Counters.longPathCounters());
  }

  public static PathCollector newBigDirectories() {
    return new PathCollector(Counters.bigIntegerPathCounters());
  }

  public final void addNormalized(final List<Path> paths, final Path path) {
    // normalize only removes . and .. segments lexically; it neither resolves links nor makes the
    // path absolute.
    paths.add(path.normalize());
  }

  public List<Path> getFiles() {
    return files;
  }

  public List<Path> getDirectories() {
    return directories;
  }

  public List<Path> sortedDirectories(final Path fileSystem,
      final boolean files,
      final Comparator<? super Path> comparator) {
    return PathListHelper.arrange(getDirectories(), fileSystem, files, comparator);
  }

  public List<Path> sortedFiles(final Path fileSystem,
      final boolean files,
      final Comparator<? super Path> comparator) {
    return PathListHelper.arrange(getFiles(), fileSystem, files, comparator);
  }
}
