/*
 * Holds one duplicate-file result, shared through the singleton instance, and builds new ones.
 * fetch hashes only files whose size another file shares, then lists every group of identical
 * files. release clears current only when no node of the given result still points at an existing
 * file. snapshot makes a new result over a copied node list.
 */
package evlenia;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The duplicate-file result of this session (AdLoadTask2, ScanLoadCallback): fetch groups the
 * files of the deep clean's bucket by size and then by content (MD5), every copy of a set listed
 * and all but the first of each set chosen; release drops the kept result once its files are
 * gone; snapshot copies it.
 */
public final class SessionStore {
    public static final SessionStore instance = new SessionStore();
    public AdResult current;

    public AdResult getCurrent() {
        return current;
    }

    public void setCurrent(AdResult current) {
        this.current = current;
    }

    public void release(AdResult result) {
        if (result == null) {
            return;
        }
        for (TreeNode node : result.getResults()) {
            // One remaining file is enough to keep current; nodes without a source path do not
            // count.
            if (node.getSourceUrl() != null && new File(node.getSourceUrl()).exists()) {
                return;
            }
        }
        current = null;
    }

    public AdResult snapshot(AdResult result) {
        AdResult copy = new AdResult();
        // This is a shallow copy: the list is new but its nodes are shared, so editing a node
        // changes both results.
        copy.setResults(new ArrayList<TreeNode>(result.getResults()));
        copy.setTotalSize(result.getTotalSize());
        copy.setCheckedSize(result.getCheckedSize());
        return copy;
    }

    public AdResult fetch(Context context, BucketGroup bucket) {
        Map<Long, List<Download>> bySize = new LinkedHashMap<>();
        for (Download download : bucket.listeners) {
            // Entries without a path, or with a size of zero or less, are left out, so empty files
            // are never paired.
            if (download.path != null && download.size > 0) {
                List<Download> list = bySize.get(download.size);
                if (list == null) {
                    bySize.put(download.size, list = new ArrayList<>());
                }
                list.add(download);
            }
        }
        AdResult result = new AdResult();
        result.setResults(new ArrayList<TreeNode>());
        for (List<Download> sameSize : bySize.values()) {
            // A size seen only once can have no copy, so that file is never read for its MD5.
            if (sameSize.size() < 2) {
                continue;
            }
            Map<String, List<Download>> byContent = new LinkedHashMap<>();
            for (Download download : sameSize) {
                String digest = digest(download.path);
                // An unreadable file gets a null digest and drops out of the content groups.
                if (digest != null) {
                    List<Download> list = byContent.get(digest);
                    if (list == null) {
                        byContent.put(digest, list = new ArrayList<>());
                    }
                    list.add(download);
                }
            }
            for (List<Download> copies : byContent.values()) {
                // The size check in the loop condition skips groups of one. Example: copies A, B
                // and C give A selected false and B and C selected true, so A is kept and the
                // other two are chosen.
                for (int i = 0; copies.size() > 1 && i < copies.size(); i++) {
                    copies.get(i).selected = i > 0;
                    TreeNode node = TreeNode.FACTORY.buildNode(copies.get(i), null);
                    // A null node adds nothing to the list or the sizes.
                    if (node != null) {
                        result.getResults().add(node);
                        result.setTotalSize(result.getTotalSize() + node.getTotalSize());
                        result.setCheckedSize(result.getCheckedSize() + node.getSelectedSize());
                    }
                }
            }
        }
        return result;
    }

    public static String digest(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            // Reading in 8 KB blocks hashes large files without holding them in memory.
            for (int n; (n = in.read(buffer)) > 0; ) {
                md5.update(buffer, 0, n);
            }
            StringBuilder text = new StringBuilder();
            for (byte b : md5.digest()) {
                // Each byte becomes two lowercase hex digits, giving 32 characters for the 16-byte
                // digest.
                text.append(String.format("%02x", b));
            }
            return text.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
