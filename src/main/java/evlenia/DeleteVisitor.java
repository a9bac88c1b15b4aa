/*
 * Walks a file tree and deletes what it visits, counting each file through the parent counting
 * visitor. Files whose names appear in the exclusion list are kept, and directories with excluded
 * names are skipped whole. An included file is made writable first when read-only override was
 * requested. A directory is removed after its contents only if it is empty by then, so a directory
 * holding an excluded file survives.
 */
package evlenia;

import java.io.IOException;
import org.apache.commons.io.file.Counters;
import org.apache.commons.io.file.CountingPathVisitor;
import org.apache.commons.io.file.DeleteOption;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.file.StandardDeleteOption;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Arrays;
import java.util.Objects;

/**
 * 删除文件和目录的访问者。
 *
 * <p>职责：递归删除目录中的文件和子目录，支持排除指定名称和只读覆盖。</p>
 */
public class DeleteVisitor extends CountingPathVisitor {

    /**
     * Kept sorted so that isIncluded can use a binary search.
     */
    public final String[] excludedNames;

    public final LinkOption[] linkOptions;

    /**
     * When true, read-only files are made writable before they are deleted.
     */
    public final boolean overrideReadOnly;

    /**
     * 构造删除访问者。
     *
     * @param pathCounter 用于核算访问路径的计数器。
     */
    public DeleteVisitor(final Counters.PathCounters pathCounter, final DeleteOption[] fileVisitOption, final String... excludedNames) {
        this(pathCounter, PathUtils.EMPTY_LINK_OPTION_ARRAY, fileVisitOption, excludedNames);
    }

    /**
     * 构造删除访问者。
     *
     * @param pathCounter 用于核算访问路径的计数器。
     */
    public DeleteVisitor(final Counters.PathCounters pathCounter, final LinkOption[] linkOptions, final DeleteOption[] fileVisitOption, final String... excludedNames) {
        super(pathCounter);
        // A null list becomes empty, so nothing is excluded. The sort works on the copy and leaves
        // the caller's array in its order.
        this.excludedNames = excludedNames != null ? excludedNames.clone() : new String[0];
        Arrays.sort(this.excludedNames);
        this.overrideReadOnly = StandardDeleteOption.overrideReadOnly(fileVisitOption);
        this.linkOptions = linkOptions == null ? PathUtils.EMPTY_LINK_OPTION_ARRAY : linkOptions.clone();
    }

    /**
     * 构造删除访问者。
     *
     * @param pathCounter 用于核算已访问路径的计数器。
     */
    public DeleteVisitor(final Counters.PathCounters pathCounter, final String... excludedNames) {
        this(pathCounter, PathUtils.EMPTY_DELETE_OPTION_ARRAY, excludedNames);
    }

    /**
     * 使用 {@link Counters#longPathCounters()} 创建计数器。
     *
     * @return 新的删除访问者。
     */
    public static DeleteVisitor create() {
        // Long counters, which suit trees whose counts fit in a long.
        return new DeleteVisitor(Counters.longPathCounters());
    }

    /**
     * 使用 {@link Counters#bigIntegerPathCounters()} 创建计数器。
     *
     * @return 新的删除访问者。
     */
    public static DeleteVisitor createBig() {
        // BigInteger counters, for counts that could exceed a long.
        return new DeleteVisitor(Counters.bigIntegerPathCounters());
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!super.equals(other)) {
            return false;
        }
        if (getClass() != other.getClass()) {
            return false;
        }
        final DeleteVisitor that = (DeleteVisitor) other;
        return overrideReadOnly == that.overrideReadOnly && Arrays.equals(excludedNames, that.excludedNames);
    }

    public final boolean isIncluded(final Path p) {
        // A negative search result means the name is absent, so the path is included. With
        // excluded names {"a","c"}, searching "b" returns -2, and the path is deleted.
        return Arrays.binarySearch(excludedNames, Objects.toString(p.getFileName(), null)) < 0;
    }

    @Override
    public int hashCode() {
        return (super.hashCode() * 31 + Arrays.hashCode(excludedNames)) * 31 + Objects.hash(overrideReadOnly);
    }

    @Override
    public FileVisitResult postVisitDirectory(final Path dir, final IOException exc) throws IOException {
        // The emptiness check runs after the children were visited, so only what is left over
        // decides whether the directory goes.
        if (PathUtils.isEmptyDirectory(dir)) {
            Files.deleteIfExists(dir);
        }
        return super.postVisitDirectory(dir, exc);
    }

    @Override
    public FileVisitResult preVisitDirectory(final Path dir, final BasicFileAttributes attrs) throws IOException {
        // The parent is called first so that the directory is counted even when its subtree is
        // skipped.
        super.preVisitDirectory(dir, attrs);
        return isIncluded(dir) ? FileVisitResult.CONTINUE : FileVisitResult.SKIP_SUBTREE;
    }

    @Override
    public FileVisitResult visitFile(final Path file, final BasicFileAttributes attrs) throws IOException {
        if (isIncluded(file)) {
            // The existence check honours linkOptions. A dangling symbolic link can fail this
            // check, and the next branch removes it.
            if (Files.exists(file, linkOptions)) {
                if (overrideReadOnly) {
                    PathUtils.setReadOnly(file, false, linkOptions);
                }
                Files.deleteIfExists(file);
            }
            if (Files.isSymbolicLink(file)) {
                try {
                    // NoSuchFileException is ignored because the first branch may already have
                    // removed the link.
                    Files.delete(file);
                } catch (final NoSuchFileException e) {
                    // 链接已不存在，忽略。
                }
            }
        }
        // Counters are updated for every visited file, excluded ones included.
        updateFileCounters(file, attrs);
        return FileVisitResult.CONTINUE;
    }
}
