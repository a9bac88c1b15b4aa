/*
 * Walks a folder tree through the shared queues of a TaskRunner. run polls LinkInfo entries from
 * runner.pendingTasks, and scanEntry lists each entry's children, either through a content Uri
 * with the document helper or through a filesystem path taken from the entry's title. Files and
 * empty folders go into runner.results, and subfolders still within maxDepth go back onto
 * pendingTasks, so the scan keeps feeding itself until the queue stays empty. Each child gets a
 * position one greater than its parent's and inherits its parent's category flag. At positions 1
 * and 2, child names are also matched to set extra flags.
 */
package evlenia;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class FileScanner2 implements Runnable {
 /**
  * Needed by the document helper to list Uri children and to get the root document file.
  */
 @NeverNull
 public final Context context;
 /**
  * Deepest position a folder may have and still be queued. With maxDepth 2, a folder at position 3
  * is neither queued nor reported.
  */
 public final int maxDepth;
 @NeverNull
 public final TaskRunner runner;

 public FileScanner2(@NeverNull Context context, int maxDepth, @NeverNull TaskRunner runner) {
  this.context = context;
  this.maxDepth = maxDepth;
  this.runner = runner;
 }

 /**
  * Produces results and new pending entries for one entry. The Uri branch takes priority, and the
  * path branch is used only when info.uri is null.
  */
 public final void scanEntry(LinkInfo info) {
  final Uri contentUri;
  // A root entry at position 0 gives its children position 1, which selects the first-level name
  // checks below.
  final int depth = info.position + 1;
  if (info.uri != null) {
   contentUri = info.uri;
   DocumentFiles.DocumentHelper helper = DocumentFiles.helper;
   Context context = this.context;
   Checks.checkNotNullPointer(contentUri);
   ArrayList<MediaEntry> children = (ArrayList) helper.listChildren(context, contentUri);
   boolean isEmpty = children.isEmpty();
   // An empty folder is reported itself, flagged pinned and locked, so it still shows up in
   // results.
   if (isEmpty) {
    info.isPinned = true;
    info.isLocked = true;
    this.runner.results.add(info);
   } else {
    Iterator album = children.iterator();
    while (album.hasNext()) {
     MediaEntry entry = (MediaEntry) album.next();
     final LinkInfo record = new LinkInfo();
     record.position = depth;
     record.uri = entry.contentUri;
     // Children listed through a Uri are always marked external, and no name-based flags apply in
     // this branch.
     record.isExternal = true;
     record.media = entry;
     // For Uri children, matchesName alone decides whether a child is queued for scanning (when
     // within maxDepth) or reported as a result.
     if (entry.matchesName()) {
      if (record.position <= this.maxDepth) {
       this.runner.pendingTasks.add(record);
      }
     } else {
      this.runner.results.add(record);
     }
    }
   }
  } else {
   CharSequence nameEnc = (CharSequence) info.title;
   boolean isBlank;
   if (nameEnc != null && nameEnc.length() != 0) {
    isBlank = false;
   } else {
    isBlank = true;
   }

   // A missing or empty title, a nonexistent path, or a null listing makes the entry yield nothing
   // at all.
   if (!isBlank) {
    File directory = new File((String) nameEnc);
    if (directory.exists()) {
     File[] dir = directory.listFiles();
     if (dir != null) {
      if (dir.length == 0) {
       info.isPinned = true;
       info.isLocked = true;
       this.runner.results.add(info);
      } else {
       File[] files = dir;
       int count = dir.length;

       for(int index = 0; index < count; ++index) {
        File file = files[index];
        final LinkInfo entry = new LinkInfo();
        entry.position = depth;
        entry.title = file.getAbsolutePath();
        // Lowercasing with Locale.ROOT keeps the name matching independent of the device language.
        String name = file.getName().toLowerCase(Locale.ROOT);
        StringDecoder decoder = TextDecoders.shared;
        Checks.checkStringEquals(name, decoder.decode(new byte[]{}, new byte[]{}));
        if (depth == 1) {
          // The hash switch only narrows the candidates. Each case confirms with equals, so a hash
          // collision sets no flag.
          switch(name.hashCode()) {
           case -1427573947:
            if (name.equals(decoder.decode(new byte[]{}, new byte[]{}))) {
             entry.isNew = true;
            }
            break;
           case -752174563:
            if (name.equals(decoder.decode(new byte[]{}, new byte[]{}))) {
             entry.isDocument = true;
             if (Checks.stringEquals(decoder.decode(new byte[]{},
                     new byte[]{}), name)) {
              entry.isChecked = true;
             }
            }
            break;
           case 1312704747:
            if (name.equals(decoder.decode(new byte[]{}, new byte[]{}))) {
             entry.isDocument = true;
             if (Checks.stringEquals(decoder.decode(new byte[]{},
                     new byte[]{}), name)) {
              entry.isChecked = true;
             }
            }
            break;
           case 1427818632:
            if (name.equals(decoder.decode(new byte[]{}, new byte[]{}))) {
             entry.isDocument = true;
             if (Checks.stringEquals(decoder.decode(new byte[]{},
                     new byte[]{}), name)) {
              entry.isChecked = true;
             }
            }
            break;
           case 1934780818:
            if (name.equals(decoder.decode(new byte[]{}, new byte[]{}))) {
             entry.isNew = true;
            }
            break;
           case -861391249:
            if (name.equals(decoder.decode(new byte[]{}, new byte[]{}))) {
             entry.isAudio = true;
            }
            break;
           case -730119371:
            if (name.equals(decoder.decode(new byte[]{}, new byte[]{}))) {
             entry.isEnabledFlag = true;
            }
            break;
           case 3077603:
            if (name.equals(decoder.decode(new byte[]{}, new byte[]{}))) {
             entry.isEnabledFlag = true;
            }
            break;
          }
        } else if (depth == 2) {
         if (info.isAudio) {
          if (Checks.stringEquals(decoder.decode(new byte[]{},
                  new byte[]{}), name)) {
           entry.isRoot = true;
           // The root document Uri is fetched only on API levels above Q. Once set, it sends this
           // entry's later scan down the Uri branch.
           if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            DocumentFile rootFile = DocumentFiles.helper.getRootFile(this.context);
            if (rootFile != null) {
             entry.uri = rootFile.getUri();
            }
           }
          } else {
           if (Checks.stringEquals(decoder.decode(new byte[]{},
                   new byte[]{}), name)) {
            entry.isVisible = true;
           }
          }
         } else if (info.isEnabledFlag) {
          if (Checks.stringEquals(decoder.decode(new byte[]{},
                  new byte[]{}), name)) {
           entry.isCached = true;
          } else {
           if (Checks.stringEquals(decoder.decode(new byte[]{},
                   new byte[]{}), name)) {
            entry.isDisabled = true;
           }
          }
         }
        }
        // Children inherit the category flag of their parent
        if (!info.isRoot && !info.isExternal) {
         // Parent flags are tested in a fixed order: root or external gives external, then visible
         // or hidden gives hidden, then document or media gives media, then cached or temp gives
         // temp, then disabled or library gives library. Only the first match applies, so a parent
         // with both isHidden and isDocument passes on only isHidden.
         if (!info.isVisible && !info.isHidden) {
          if (!info.isDocument && !info.isMedia) {
           if (!info.isCached && !info.isTemp) {
            if (info.isDisabled || info.isLibrary) {
             entry.isLibrary = true;
            }
           } else {
            entry.isTemp = true;
           }
          } else {
           entry.isMedia = true;
          }
         } else {
          entry.isHidden = true;
         }
        } else {
         entry.isExternal = true;
        }
        // Directories beyond maxDepth are dropped, while plain files are always reported whatever
        // their depth.
        if (file.isDirectory()) {
         if (entry.position <= this.maxDepth) {
          this.runner.pendingTasks.add(entry);
         }
        } else {
         this.runner.results.add(entry);
        }
       }
      }
     }
    }
   }
  }

 }

 @Override
 public void run() {
  // Keeps scanning while the runner stays active. Either exit path below also ends the loop.
  while(this.runner.active) {
   LinkInfo next;
   try {
    // If nothing arrives within 500 ms, the worker ends, so it stops once the queue has stayed
    // empty for that long.
    next = this.runner.pendingTasks.poll(500L, TimeUnit.MILLISECONDS);
   } catch (InterruptedException e) {
    return;
   }

   if (next == null) {
    return;
   }

   try {
    this.scanEntry(next);
   } catch (Throwable e) {
    // A failing entry must not stop the worker
   }
  }

 }
}
