/*
 * Runs one full storage scan and reports two BucketGroups to the forwarder: 108 holds entries
 * merged by label and 107 holds whole-file entries keyed by path. It registers a ScanWaiter with
 * the shared FileScanner and starts a BatchLoadThread if none exists. It then walks each volume
 * through several record sources (resolved child names, cached package files, CacheLoader, and
 * base64-listed known paths) and feeds every entry to collectRecordResults. Loops recheck
 * scanner.running, so clearing it, as ScanController.onLoaded does, cuts the walk short. After a
 * bounded wait for the thread it merges its per-volume results with the local matches.
 */
package evlenia;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ScanTask
  extends LambdaBase
  implements NoArgFunction
{
  public final Context context;
  /**
   * Receives both groups through onError at the end of invoke.
   */
  public final ForwardingCallback forwarder;
  public final ScanCategory request;
  
  public ScanTask(Context context, ForwardingCallback forwarder, ScanCategory request, long startTime)
  {
    super(0);
    this.context = context;
    this.forwarder = forwarder;
    this.request = request;
  }
  
  @Override
  public Object invoke()
  {
    List<String> packageNames = PackageUtils.getInstalledPackageNames(context);
    List<CacheKey2> volumes = StorageVolumes.finder.getAllVolumes(context);
    ScanWaiter listener = new ScanWaiter();
    FileScanner scanner = ScanController.scanState;
    Context scanContext = context;
    ForwardingCallback callback = forwarder;
    ScanCategory scanRequest = request;
    ArrayList fileResults;
    ArrayList groupedResults;
    // A null or empty package list skips all scanning, and two empty groups are reported.
    if ((packageNames != null) && (!packageNames.isEmpty()))
    {
      // Marks the scan active; each loop below stops once this turns false.
      scanner.running = true;
      synchronized (scanner.listeners)
      {
        // Added under the list's own lock; the wait at the end uses this same listener with a 5000
        // ms limit.
        scanner.listeners.add(listener);
      }
      FileScanner.ScanFilter filter = new FileScanner.ScanFilter();
      filter.namePatterns = packageNames;
      filter.excludedNames = new HashSet<>();
      // Each non-empty package name is hashed with digestToLong and the decimal string of the hash
      // goes into excludedNames; a hash of 0 is skipped, so such a name never lands in the set.
      for (String name : packageNames)
      {
        if (TextUtils.isEmpty(name)) {
          continue;
        }
        long hash = HashUtils2.HASHER.digestToLong(name);
        if (hash == 0L) {
          continue;
        }
        filter.excludedNames.add(String.valueOf(hash));
      }
      filter.typeExtensions = ResourceSyncHelper.loadCategorySets(scanContext);
      // Emptied first so records left from an earlier scan are not mixed with this one's.
      scanner.pendingRecords.clear();
      Object lock = scanner.lock;
      // Checked and created under scanner.lock so at most one BatchLoadThread is started; if one
      // already exists, this task reads that thread's results instead.
      synchronized (lock)
      {
        if (scanner.scanThread == null)
        {
          scanner.scanThread = new BatchLoadThread(scanner, ByteStringDecoder.decoder.decode(new byte[0], new byte[] { -116, -110 }), scanContext, volumes, filter, callback, scanRequest);
          // resultsByPath is cleared only when a new thread starts, so results of an already
          // running thread survive for the merge below.
          synchronized (scanner.resultsByPath)
          {
            scanner.resultsByPath.clear();
          }
          scanner.scanThread.start();
        }
      }
      CacheLoader cacheLoader = new CacheLoader();
      HashMap resultsByVolume = new HashMap<>();
      ArrayList<Download> packageMatches = new ArrayList<>();
      ArrayList<Download> cacheMatches = new ArrayList<>();
      ArrayList<Download> resourceMatches = new ArrayList<>();
      ArrayList<Download> knownPathMatches = new ArrayList<>();
      ArrayList collected = new ArrayList<>();
      HashMap extraFiles = new HashMap<>();
      // Volumes are scanned in stages with a running check between them; a break inside an inner
      // loop only leaves that loop, and the following check ends the volume walk.
      for (CacheKey2 volume : volumes)
      {
        if (!scanner.running) {
          break;
        }
        StringDecoder decoder = ByteStringDecoder.decoder;
        // Extra files found here are only noted; their sizes are measured after the walk.
        File file = new File(volume.name + decoder.decode(new byte[0], new byte[] { -86, -51 }));
        if (file.exists()) {
          extraFiles.put(decoder.decode(new byte[0], new byte[0]), file);
        }
        File secondFile = new File(volume.name + decoder.decode(new byte[0], new byte[0]));
        if (secondFile.exists()) {
          extraFiles.put(decoder.decode(new byte[0], new byte[0]), secondFile);
        }
        ResourceSyncHelper resourceHelper = new ResourceSyncHelper();
        File volumeDir = new File(volume.name);
        FileOps.FileUtils fileHelper = FileOps.fileUtils;
        String[] childNames = fileHelper.listChildNames(volumeDir);
        if (!scanner.running) {
          break;
        }
        String[] names;
        // If listing the volume fails, it is listed once more through a fresh File on the same
        // path; later stages still receive the first result, childNames, which may be null.
        if (childNames == null) {
          names = fileHelper.listChildNames(new File(volume.name));
        } else {
          names = childNames;
        }
        List records;
        if (names == null)
        {
          records = null;
        }
        else
        {
          // Child names are keyed by their hex digest for loadRecords; null names are left out.
          HashMap nameMap = new HashMap<>();
          for (int i = 0; i < names.length; i++)
          {
            if (names[i] != null) {
              nameMap.put(HashUtils2.HASHER.digestHex(names[i]), names[i]);
            }
          }
          records = resourceHelper.loadRecords(scanContext, volume, nameMap);
        }
        List<BrowserSettings2> entries = resourceHelper.resolveEntries(scanContext, volume, records);
        if (!scanner.running) {
          break;
        }
        // A null result becomes an empty list so the addAll and loop below still run.
        if (entries == null) {
          entries = new ArrayList<>();
        }
        scanner.pendingRecords.addAll(entries);
        for (BrowserSettings2 entry : entries)
        {
          if (!scanner.running) {
            break;
          }
          scanner.collectRecordResults(entry, resourceMatches, filter);
        }
        if (!scanner.running) {
          break;
        }
        // Cached package files are also added to pendingRecords, but their matches go to
        // packageMatches.
        List<BrowserSettings2> cachedFiles = PathSearchUtils.loadCachedFiles(scanContext, volume, packageNames, childNames);
        scanner.pendingRecords.addAll(cachedFiles);
        for (BrowserSettings2 entry : cachedFiles)
        {
          if (!scanner.running) {
            break;
          }
          scanner.collectRecordResults(entry, packageMatches, filter);
        }
        if (!scanner.running) {
          break;
        }
        // Unlike the other sources, CacheLoader entries are not added to pendingRecords.
        List<BrowserSettings2> cacheEntries = cacheLoader.load(scanContext, volume, childNames);
        if ((cacheEntries != null) && (!cacheEntries.isEmpty()))
        {
          for (BrowserSettings2 entry : cacheEntries)
          {
            if (!scanner.running) {
              break;
            }
            scanner.collectRecordResults(entry, cacheMatches, filter);
          }
        }
        if (!scanner.running) {
          break;
        }
        // Candidate paths come from the string table as base64 strings; each is decoded and kept
        // only if the volume path plus it, with a trailing slash, exists.
        BrowserSettings2.StringTable table = BrowserSettings2.stringTable;
        ArrayList encodedPaths = new ArrayList<>();
        encodedPaths.addAll(table.toList());
        encodedPaths.addAll(table.loadSecondStrings());
        encodedPaths.addAll(table.getPrimaryStrings());
        encodedPaths.addAll(table.getExtraStrings());
        encodedPaths.addAll(table.getMoreStrings());
        encodedPaths.addAll(table.getOtherStrings());
        encodedPaths.addAll(table.getAdditionalStrings());
        encodedPaths.addAll(table.getRemainingStrings());
        encodedPaths.addAll(table.loadStrings());
        encodedPaths.addAll(table.loadStrings2());
        encodedPaths.addAll(table.getSecondaryStrings());
        int size = encodedPaths.size();
        ArrayList existingPaths;
        if (size <= 0)
        {
          existingPaths = null;
        }
        else
        {
          existingPaths = new ArrayList<>();
          for (int i = 0; i < size; i++)
          {
            String encoded = (String)encodedPaths.get(i);
            // Flag 0 is Base64.DEFAULT; the bytes are turned into a String with the platform
            // charset.
            String path = new String(Base64.decode(encoded.getBytes(), 0));
            if (new File(UrlUtils.helper.addTrailingSlash(volume.name + path)).exists()) {
              existingPaths.add(path);
            }
          }
        }
        List<BrowserSettings2> knownPathEntries;
        if ((existingPaths != null) && (existingPaths.size() > 0))
        {
          String[] paths = (String[])existingPaths.toArray(new String[existingPaths.size()]);
          List pathRecords;
          if (paths == null)
          {
            pathRecords = null;
          }
          else
          {
            // Known paths are keyed by buildUrl of the path and resolved the same way as the child
            // names above.
            HashMap pathMap = new HashMap<>();
            for (int i = 0; i < paths.length; i++)
            {
              String path = paths[i];
              pathMap.put(UrlUtils.helper.buildUrl(path), paths[i]);
            }
            pathRecords = resourceHelper.loadRecords(scanContext, volume, pathMap);
          }
          knownPathEntries = resourceHelper.resolveEntries(scanContext, volume, pathRecords);
        }
        else
        {
          knownPathEntries = null;
        }
        if ((knownPathEntries != null) && (!knownPathEntries.isEmpty()))
        {
          scanner.pendingRecords.addAll(knownPathEntries);
          for (BrowserSettings2 entry : knownPathEntries)
          {
            if (!scanner.running) {
              break;
            }
            scanner.collectRecordResults(entry, knownPathMatches, filter);
          }
        }
      }
      // Waits only when a scan thread exists, on the listener with a 5000 ms limit.
      if (scanner.scanThread != null) {
        synchronized (listener)
        {
          listener.waitFor(5000L);
        }
      }
      // Results the background thread stored under each volume path are copied out under the map's
      // lock and appended in volume order.
      for (CacheKey2 volume : volumes)
      {
        synchronized (scanner.resultsByPath)
        {
          if (scanner.resultsByPath.get(volume.name) != null)
          {
            String path = volume.name;
            resultsByVolume.put(path, scanner.resultsByPath.get(path));
          }
        }
        if (resultsByVolume.get(volume.name) != null) {
          collected.addAll((Collection)resultsByVolume.get(volume.name));
        }
      }
      // Resource matches are a fallback used only when the background thread produced nothing; the
      // other three match lists are always appended.
      if (collected.isEmpty()) {
        collected.addAll(resourceMatches);
      }
      collected.addAll(packageMatches);
      collected.addAll(cacheMatches);
      collected.addAll(knownPathMatches);
      HashMap groupedByLabel = new HashMap<>();
      HashMap fileEntries = new HashMap<>();
      // Entries under 10 bytes are dropped. retryCount 5 marks a whole-file entry, which is stored
      // under its text, with sourceUrl defaulting to text; a later one with the same text replaces
      // it. Any other entry merges into the first one with its label, which gains its tags and
      // size. Example: entries labelled A with sizes 100 and 50 become one entry of 150 holding
      // both tag sets.
      for (Download download : (ArrayList<Download>)collected)
      {
        if (download.size < 10L) {
          continue;
        }
        if (download.retryCount == 5)
        {
          if (TextUtils.isEmpty(download.sourceUrl)) {
            download.sourceUrl = download.text;
          }
          fileEntries.put(download.text, download);
          continue;
        }
        Download existing = (Download)groupedByLabel.get(download.label);
        if (existing == null)
        {
          groupedByLabel.put(download.label, download);
          continue;
        }
        existing.tags.addAll(download.tags);
        existing.size += download.size;
      }
      fileResults = new ArrayList<>();
      // Each extra file with a positive computed size becomes a whole-file entry with sourceId -1
      // and retryCount 5, replacing any collected entry with the same absolute path, since both
      // share fileEntries' key.
      for (String key : (Set<String>)extraFiles.keySet())
      {
        File file = (File)extraFiles.get(key);
        long fileSize = FileOps.fileUtils.computeFileSize(file, 0);
        if (fileSize > 0L)
        {
          Download download = new Download();
          download.label = key;
          String absolutePath = file.getAbsolutePath();
          download.text = absolutePath;
          download.path = absolutePath;
          download.sourceUrl = absolutePath;
          HashSet<String> tags = new HashSet<>();
          download.tags = tags;
          tags.add(download.text);
          download.size = fileSize;
          download.sourceId = -1;
          download.retryCount = 5;
          fileEntries.put(download.text, download);
        }
      }
      fileResults.addAll(fileEntries.values());
      groupedResults = new ArrayList<>();
      groupedResults.addAll(groupedByLabel.values());
      // Reset once the lists are built, so code polling the flag sees the scan as over.
      scanner.running = false;
    }
    else
    {
      // Both names refer to the same empty list, which is only read below.
      fileResults = new ArrayList<>(0);
      groupedResults = fileResults;
    }
    // Group ids match those ScanController reads from ResultCache: 108 with PRIMARY for merged
    // entries, 107 with SECONDARY for whole files; totalSize is summed by sumSizes.
    BucketGroup labelGroup = new BucketGroup(108);
    labelGroup.listeners.addAll(groupedResults);
    FileOps.FileUtils fileHelper = FileOps.fileUtils;
    labelGroup.totalSize = fileHelper.sumSizes(labelGroup.listeners);
    SystemClock.elapsedRealtime();
    // Sent with null extras, unlike the cached answer, which passes BundleFactory.create(true).
    forwarder.onError(request, AdSize.PRIMARY, labelGroup, null);
    BucketGroup fileGroup = new BucketGroup(107);
    fileGroup.listeners.addAll(fileResults);
    fileGroup.totalSize = fileHelper.sumSizes(fileGroup.listeners);
    SystemClock.elapsedRealtime();
    forwarder.onError(request, AdSize.SECONDARY, fileGroup, null);
    // The unit value serves as the function's result.
    return UnitValue.INSTANCE;
  }
}
