/*
 * Builds commons-io file filters and applies them to arrays, iterables and streams of File. The
 * static factories wrap single library filters or combine them with AND, OR and negation, and the
 * CVS and SVN constants are built from those same factories when the class loads. Each apply
 * method hands non-null input to filterStream, which runs the filter's accept on every file and
 * gathers the survivors with a Collector; the list, set and array variants convert that result. A
 * null collection of files gives an empty result, and a null filter is rejected with
 * IllegalArgumentException, though filterList, filterSet and filterToArray return empty before
 * checking it when the iterable is null.
 */
package evlenia;

import java.io.File;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOCase;
import org.apache.commons.io.filefilter.*;
import org.apache.commons.io.filefilter.IOFileFilter;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class FileFilters {

    /**
     * Negation of the directory filter combined with the "CVS" path filter.
     */
    public static final IOFileFilter CVS_FILTER = notFilter(andAll(directoryFilter(), pathFilter("CVS")));

    /**
     * Negation of the directory filter combined with the ".svn" path filter.
     */
    public static final IOFileFilter SVN_FILTER = notFilter(andAll(directoryFilter(), pathFilter(".svn")));

    /**
     * Collects the files of the iterable accepted by the filter into a list.
     */
    public static List<File> filterList(IOFileFilter filter, Iterable<File> fileIterable) {
        // Returns before filterStream runs, so a null filter is not checked when the iterable is
        // null.
        if (fileIterable == null) {
            // The empty result is the shared immutable list.
            return Collections.emptyList();
        }
        // A sequential stream (false) over the iterable's spliterator; toList keeps encounter
        // order, so the list follows iteration order.
        return filterStream(filter, StreamSupport.stream(fileIterable.spliterator(), false), Collectors.toList());
    }

    /**
     * Returns the files accepted by the filter, or an empty array when no files are given.
     */
    public static File[] filterFileArray(final IOFileFilter fileFilter, final File... files) {
        // Checked before files, so a null filter throws even when files is null.
        if (fileFilter == null) {
            throw new IllegalArgumentException("file filter is null");
        }
        if (files == null) {
            return FileUtils.EMPTY_FILE_ARRAY;
        }
        // toArray with the shared empty array returns that same array when nothing passes, and a
        // new array of exact size otherwise; for example three files with two accepted give a new
        // File[2].
        return filterStream(fileFilter, Arrays.stream(files), Collectors.toList()).toArray(FileUtils.EMPTY_FILE_ARRAY);
    }

    public static IOFileFilter directoryOnly(IOFileFilter fileFilter) {
        // A null filter yields the directory filter alone; otherwise a file must pass both.
        return fileFilter == null ? DirectoryFileFilter.DIRECTORY : DirectoryFileFilter.DIRECTORY.and(fileFilter);
    }

    /**
     * Collects the files of the iterable accepted by the filter into a set.
     */
    public static Set<File> filterSet(IOFileFilter filter, Iterable<File> fileIterable) {
        if (fileIterable == null) {
            return Collections.emptySet();
        }
        // Collectors.toSet drops duplicate File entries and keeps no order.
        return filterStream(filter, StreamSupport.stream(fileIterable.spliterator(), false), Collectors.toSet());
    }

    /**
     * Checks run in order: collector (NullPointerException), then filter
     * (IllegalArgumentException), then stream.
     */
    public static <R, A> R filterStream(IOFileFilter fileFilter, Stream<File> stream, Collector<? super File, A, R> collector) {
        Objects.requireNonNull(collector, "collector");
        if (fileFilter == null) {
            throw new IllegalArgumentException("file filter is null");
        }
        if (stream == null) {
            // A null stream still goes through the collector, so the caller gets the collector's
            // empty result, such as an empty list for toList.
            return Stream.<File>empty().collect(collector);
        }
        // This is a terminal operation, so the caller's stream is consumed and cannot be reused.
        return stream.filter(fileFilter::accept).collect(collector);
    }

    /**
     * Takes a sequence of filters and returns them as a filter list.
     *
     * @param filters The filters to add to the list
     * @return The list of filters
     */
    public static List<IOFileFilter> toFilterList(final IOFileFilter... filters) {
        // A null array is rejected, but an empty one gives an empty list.
        if (filters == null) {
            throw new IllegalArgumentException("The filters must not be null");
        }
        // Copies into a new list sized to the array, so later changes to the caller's array do not
        // reach it.
        final List<IOFileFilter> list = new ArrayList<>(filters.length);
        for (int i = 0; i < filters.length; i++) {
            if (filters[i] == null) {
                // The message names the index: toFilterList(a, null) fails with filter[1].
                throw new IllegalArgumentException("The filter[" + i + "] is null");
            }
            list.add(filters[i]);
        }
        return list;
    }

    public static IOFileFilter noopAnd(IOFileFilter fileFilter) {
        // A null filter yields FileFileFilter alone, which accepts only regular files; otherwise a
        // file must pass both.
        return fileFilter == null ? FileFileFilter.INSTANCE : FileFileFilter.INSTANCE.and(fileFilter);
    }

    /**
     * Combines a size filter at the lower bound with one just past the upper bound.
     */
    public static IOFileFilter sizeRange(final long minSizeInclusive, final long maxSizeInclusive) {
        // The first filter keeps lengths of at least the minimum, the second keeps lengths below
        // max + 1; for sizeRange(10, 20) a 20-byte file passes and a 21-byte file fails. A maximum
        // of Long.MAX_VALUE wraps to Long.MIN_VALUE in the + 1.
        return new SizeFileFilter(minSizeInclusive, true).and(new SizeFileFilter(maxSizeInclusive + 1L, false));
    }

    public static IOFileFilter bytesAtOffset(final byte[] magicNumbers, final long byteOffset) {
        // MagicNumberFileFilter compares the file's bytes starting at byteOffset with the given
        // bytes.
        return new MagicNumberFileFilter(magicNumbers, byteOffset);
    }

    public static IOFileFilter magicNumber(final byte[] magicNumbers) {
        // The comparison starts at the beginning of the file.
        return new MagicNumberFileFilter(magicNumbers);
    }

    public static IOFileFilter nameFilter(final String prefix) {
        // NameFileFilter compares the whole file name with the given string, case-sensitively.
        return new NameFileFilter(prefix);
    }

    public static IOFileFilter delegateFilter(final FileFilter filter) {
        // Adapts a java.io FileFilter to IOFileFilter.
        return new DelegateFileFilter(filter);
    }

    public static IOFileFilter nameFilterCase(final String name, final IOCase ioCase) {
        // ioCase decides whether the name comparison ignores case.
        return new NameFileFilter(name, ioCase);
    }

    public static IOFileFilter notFilter(final IOFileFilter filter) {
        // negate is called on the argument, so a null filter throws NullPointerException.
        return filter.negate();
    }

    public static IOFileFilter sizeFilter(final long sizeInBytes, final boolean accept) {
        // accept is SizeFileFilter's acceptLarger flag: true keeps files of at least sizeInBytes
        // bytes, false keeps smaller ones.
        return new SizeFileFilter(sizeInBytes, accept);
    }

    public static IOFileFilter minSizeFilter(final long minSizeInclusive) {
        // Keeps files whose length is at least minSizeInclusive.
        return new SizeFileFilter(minSizeInclusive);
    }

    public static IOFileFilter ageFilter(final File cutoffFile) {
        // Uses AgeFileFilter's default, which keeps files not newer than the cutoff file.
        return new AgeFileFilter(cutoffFile);
    }

    @Deprecated
    public static IOFileFilter andFilter(final IOFileFilter filter1, final IOFileFilter filter2) {
        // Unlike andAll, the two filters go straight to the constructor without toFilterList's
        // null checks.
        return new AndFileFilter(filter1, filter2);
    }

    public static Set<File> filterToSet(IOFileFilter filter, File... files) {
        // Duplicates among the accepted files collapse in the HashSet; a null files array gives an
        // empty set.
        return new HashSet<>(Arrays.asList(filterFileArray(filter, files)));
    }

    public static IOFileFilter dateFilter(final Date cutoffDate) {
        return new AgeFileFilter(cutoffDate);
    }

    @Deprecated
    public static IOFileFilter orFilter(final IOFileFilter filter1, final IOFileFilter filter2) {
        // Unlike orList, the two filters go straight to the constructor without toFilterList's
        // null checks.
        return new OrFileFilter(filter1, filter2);
    }

    public static IOFileFilter ageFilter(final File cutoffFile, final boolean newer) {
        // newer is passed as AgeFileFilter's acceptOlder argument, so true keeps files at or
        // before the cutoff file's modification time.
        return new AgeFileFilter(cutoffFile, newer);
    }

    public static IOFileFilter suffixFilter(final String suffix) {
        return new SuffixFileFilter(suffix);
    }

    public static IOFileFilter trueFilter() {
        // Shared instance that accepts every file.
        return TrueFileFilter.TRUE;
    }

    public static IOFileFilter suffixFilterCase(final String suffix, final IOCase ioCase) {
        return new SuffixFileFilter(suffix, ioCase);
    }

    public static IOFileFilter pathFilter(final String path) {
        // PrefixFileFilter matches the start of the file name, case-sensitively; pathFilterCase
        // takes an IOCase instead.
        return new PrefixFileFilter(path);
    }

    public static IOFileFilter ageFilter(final java.util.Date cutoffDate, final boolean newer) {
        // newer is passed as AgeFileFilter's acceptOlder argument, as in the File overload.
        return new AgeFileFilter(cutoffDate, newer);
    }

    public static IOFileFilter orList(final IOFileFilter... filters) {
        // toFilterList rejects a null array or any null element before the filter is built.
        return new OrFileFilter(toFilterList(filters));
    }

    public static IOFileFilter andAll(final IOFileFilter... filters) {
        // toFilterList rejects a null array or any null element before the filter is built.
        return new AndFileFilter(toFilterList(filters));
    }

    public static List<File> filterAsList(IOFileFilter filter, File... files) {
        // Arrays.asList gives a fixed-size list backed by the result array, so add and remove
        // throw UnsupportedOperationException.
        return Arrays.asList(filterFileArray(filter, files));
    }

    public static IOFileFilter stringAtOffset(final String magicNumber, final long offset) {
        // The string is compared with the file's content starting at offset.
        return new MagicNumberFileFilter(magicNumber, offset);
    }

    public static IOFileFilter lastModifiedFilter(final long referenceTimeMillis) {
        return new AgeFileFilter(referenceTimeMillis);
    }

    public static IOFileFilter directoryFilter() {
        return DirectoryFileFilter.DIRECTORY;
    }

    public static IOFileFilter delegateFilter(final FilenameFilter filter) {
        // Adapts a java.io FilenameFilter to IOFileFilter.
        return new DelegateFileFilter(filter);
    }

    /**
     * Combines the given filter with {@link #CVS_FILTER}; a null filter yields {@link #CVS_FILTER} alone.
     */
    public static IOFileFilter andCvs(final IOFileFilter filter) {
        // The two filters are combined with AND.
        return filter == null ? CVS_FILTER : andAll(filter, CVS_FILTER);
    }

    public static IOFileFilter timeFilter(final long referenceTimeMillis, final boolean accept) {
        // accept is AgeFileFilter's acceptOlder argument, compared against referenceTimeMillis.
        return new AgeFileFilter(referenceTimeMillis, accept);
    }

    public static IOFileFilter falseFilter() {
        // Shared instance that rejects every file.
        return FalseFileFilter.FALSE;
    }

    public static IOFileFilter magicFilter(final String magicNumber) {
        return new MagicNumberFileFilter(magicNumber);
    }

    public static File[] filterToArray(IOFileFilter filter, Iterable<File> fileIterable) {
        // Goes through filterList, so a null iterable gives an empty array without checking the
        // filter.
        return filterList(filter, fileIterable).toArray(FileUtils.EMPTY_FILE_ARRAY);
    }

    /**
     * Combines the given filter with {@link #SVN_FILTER}; a null filter yields {@link #SVN_FILTER} alone.
     */
    public static IOFileFilter andSvn(final IOFileFilter filter) {
        return filter == null ? SVN_FILTER : andAll(filter, SVN_FILTER);
    }

    public static IOFileFilter pathFilterCase(final String path, final IOCase ioCase) {
        return new PrefixFileFilter(path, ioCase);
    }

    public static IOFileFilter noopFilter() {
        // The same shared instance that noopAnd starts from.
        return FileFileFilter.INSTANCE;
    }
}
