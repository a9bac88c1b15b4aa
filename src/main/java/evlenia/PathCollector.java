package evlenia;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class PathCollector extends FileVisitorBase {

  public final List<Path> directories;

  public final List<Path> files;

  public PathCollector() {
    super(FileStats.newTotals());
    directories = new ArrayList<>();
    files = new ArrayList<>();
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o)
      return true;
    if (!super.equals(o))
      return false;
    if (!(o instanceof PathCollector))
      return false;
    final PathCollector other = (PathCollector) o;
    return Objects.equals(directories, other.directories) && Objects.equals(files, other.files);
  }

  @Override
  public int hashCode() {
    return super.hashCode() * 31 + Objects.hash(directories, files);
  }

  @Override
  public void visitFile(final Path path, final BasicFileAttributes attributes) {
    super.visitFile(path, attributes);
    addNormalized(files, path);
  }

  @Override
  public void visitFailed(final Path path, final IOException e) {
    super.visitFailed(path, e);
    addNormalized(directories, path);
  }

  public PathCollector(final FileStats.FileSummary totals) {
    super(totals);
    directories = new ArrayList<>();
    files = new ArrayList<>();
  }

  public PathCollector(final FileStats.FileSummary totals, final Path2 spec,
      final Path2 defaultSpec) {
    super(totals, spec, defaultSpec);
    directories = new ArrayList<>();
    files = new ArrayList<>();
  }

  public static PathCollector ofDirectories(final Path2 spec, final Path2 defaultSpec) {
    return new PathCollector(FileStats.newLongTotals(), spec, defaultSpec);
  }

  public static PathCollector ofBigDirectories(final Path2 spec, final Path2 defaultSpec) {
    return new PathCollector(FileStats.newBigTotals(), spec, defaultSpec);
  }

  public static PathCollector newDirectories() {
    return new PathCollector(FileStats.newLongTotals());
  }

  public static PathCollector newBigDirectories() {
    return new PathCollector(FileStats.newBigTotals());
  }

  public final void addNormalized(final List<Path> paths, final Path path) {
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
