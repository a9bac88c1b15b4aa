/*
 * Defines the callbacks a scan run reports to, plus a nested helper of static utilities that the
 * scan code shares. The listener gets a reset, per-category start, group, item and end events, and
 * a final result list with a CleanupCallback, and it is asked whether a category is selected. The
 * helper maps a ScanCategory to its name, description and extension strings by switching on the
 * enum's ordinal and passing a per-case byte pair to ByteStringDecoder, and it maps an integer
 * flag back to a category. Its expand method turns a TreeNode's pending attachments, tag set and
 * excluded-name set into child nodes, using the shared KeyCache singleton to skip keys already
 * pending or seen. The remaining methods sum sizes over node and download lists, hash a byte
 * array, and copy a RecordEntity into a new Download.
 */
package evlenia;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implementations receive scan progress and results; the nested CategoryHelper holds no state of
 * its own and only reads the AppComponent and KeyCache singletons.
 */
public interface ScanListener2 {

    /**
     * Final holder of static functions only, so callers use it as CategoryHelper.method(...)
     * without an instance.
     */
    public final class CategoryHelper {
        /**
         * Returns the display name for a category by its enum position, not its identity.
         */
        @NonNullType
        public static final String categoryName(@NonNullType ScanCategory scanCategory) {
            // The switch keys on ordinal(), so inserting, removing or reordering ScanCategory
            // constants silently shifts which string each constant gets. Ordinal 0 and any ordinal
            // above 22 have no case of their own and take the default branch.
            switch (scanCategory.ordinal()) {
                case 1: {
                    byte[] bytes = {};
                    // Each branch builds a fresh byte array and key pair and returns whatever
                    // ByteStringDecoder produces for them; branches differ only in the key bytes
                    // passed.
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 2: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 3: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -91, -50 });
                }
                case 4: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 5: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 6: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -50, -9 });
                }
                case 7: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 8: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 9: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 10: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 11: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { 81, 105 });
                }
                case 12: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { 0, 119 });
                }
                case 13: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 14: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 15: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 16: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -94, 92 });
                }
                case 17: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -116, 67 });
                }
                case 18: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -16, -1 });
                }
                case 19: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 20: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 21: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 22: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { 92, 124 });
                }
                // Reached by ordinal 0 and by every constant past ordinal 22, so all of those
                // share one name string.
                default: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
            }
        }

        /**
         * Returns the description string for a category, using the same ordinal-keyed switch as
         * categoryName, with the same sensitivity to enum reordering.
         */
        @NonNullType
        public static final String categoryDescription(@NonNullType ScanCategory scanCategory) {
            // Cases 1 to 22 each pass their own key pair; ordinal 0 and any higher ordinal fall to
            // the default.
            switch (scanCategory.ordinal()) {
                case 1: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -39, 47 });
                }
                case 2: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 3: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -71, 30 });
                }
                case 4: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -85, -70 });
                }
                case 5: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -7, 73 });
                }
                case 6: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 7: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 8: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 9: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -127, 20 });
                }
                case 10: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -26, 45 });
                }
                case 11: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -18, 123 });
                }
                case 12: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { 21, 58 });
                }
                case 13: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { 51, 54 });
                }
                case 14: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -87, 116 });
                }
                case 15: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -14, 58 });
                }
                case 16: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 17: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 18: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 19: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 20: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 21: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { 18, 94 });
                }
                case 22: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                // Unlike the default in categoryName, this default passes a non-empty key pair, so
                // unmatched ordinals get a distinct description.
                default: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -46, 49 });
                }
            }
        }

        /**
         * Returns the extension string for a category; the ordinal-to-case mapping is the same as
         * in the other two lookups, so the three methods must be kept in step if the enum changes.
         */
        @NonNullType
        public static final String categoryExtension(@NonNullType ScanCategory scanCategory) {
            switch (scanCategory.ordinal()) {
                case 1: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -70, 18 });
                }
                case 2: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { 39, 92 });
                }
                case 3: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 4: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -78, 72 });
                }
                case 5: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 6: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 7: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 8: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 9: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 10: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 11: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 12: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -61, 109 });
                }
                case 13: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 14: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -65, -47 });
                }
                case 15: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 16: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -81, 106 });
                }
                case 17: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 18: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 19: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 20: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes,
                        new byte[] { -47, -14 });
                }
                case 21: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                case 22: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
                // Covers ordinal 0 and every ordinal above 22.
                default: {
                    byte[] bytes = {};
                    return ByteStringDecoder.INSTANCE.decode(bytes, new byte[] {});
                }
            }
        }

        /**
         * Maps an integer flag back to its ScanCategory by comparing it with each constant's
         * getFlag() in a fixed order.
         */
        @NonNullType
        public static final ScanCategory fromFlag(int i) {
            // The first equal flag wins, starting with ALL, so if two constants ever shared a flag
            // the one earlier in this chain would always be returned. Any integer that matches
            // none of the listed flags yields UNKNOW, so the result is never null. A new constant
            // must be added here or it can never be produced from its flag.
            return (i == ScanCategory.ALL.getFlag()) ? ScanCategory.ALL : (i == ScanCategory.FAST_SCAN.getFlag()) ? ScanCategory.FAST_SCAN : (i == ScanCategory.DEEP_CLEAN.getFlag()) ? ScanCategory.DEEP_CLEAN : (i == ScanCategory.WECHAT.getFlag()) ? ScanCategory.WECHAT : (i == ScanCategory.QQ.getFlag()) ? ScanCategory.QQ : (i == ScanCategory.WHATSAPP.getFlag()) ? ScanCategory.WHATSAPP : (i == ScanCategory.RESIDUAL.getFlag()) ? ScanCategory.RESIDUAL : (i == ScanCategory.IMAGE.getFlag()) ? ScanCategory.IMAGE : (i == ScanCategory.DUPLICATE_FILE.getFlag()) ? ScanCategory.DUPLICATE_FILE : (i == ScanCategory.BIG_FILE.getFlag()) ? ScanCategory.BIG_FILE : (i == ScanCategory.APK.getFlag()) ? ScanCategory.APK : (i == ScanCategory.VIDEO.getFlag()) ? ScanCategory.VIDEO : (i == ScanCategory.AUDIO.getFlag()) ? ScanCategory.AUDIO : (i == ScanCategory.DOWNLOAD.getFlag()) ? ScanCategory.DOWNLOAD : (i == ScanCategory.DOCUMENT.getFlag()) ? ScanCategory.DOCUMENT : (i == ScanCategory.FACEBOOK.getFlag()) ? ScanCategory.FACEBOOK : (i == ScanCategory.LINE.getFlag()) ? ScanCategory.LINE : (i == ScanCategory.KAKAO_TALK.getFlag()) ? ScanCategory.KAKAO_TALK : (i == ScanCategory.TELEGRAM.getFlag()) ? ScanCategory.TELEGRAM : (i == ScanCategory.VIBER.getFlag()) ? ScanCategory.VIBER : (i == ScanCategory.TIKTOK.getFlag()) ? ScanCategory.TIKTOK : (i == ScanCategory.YOUTUBE.getFlag()) ? ScanCategory.YOUTUBE : (i == ScanCategory.INSTAGRAM.getFlag()) ? ScanCategory.INSTAGRAM : (i == ScanCategory.SNAPCHAT.getFlag()) ? ScanCategory.SNAPCHAT : (i == ScanCategory.MESSENGER.getFlag()) ? ScanCategory.MESSENGER : (i == ScanCategory.NETFLIX.getFlag()) ? ScanCategory.NETFLIX : (i == ScanCategory.SPOTIFY.getFlag()) ? ScanCategory.SPOTIFY : (i == ScanCategory.PINTEREST.getFlag()) ? ScanCategory.PINTEREST : (i == ScanCategory.MICROSOFT_TEAMS.getFlag()) ? ScanCategory.MICROSOFT_TEAMS : (i == ScanCategory.GOOGLE_MAPS.getFlag()) ? ScanCategory.GOOGLE_MAPS : (i == ScanCategory.UBER.getFlag()) ? ScanCategory.UBER : (i == ScanCategory.HULU.getFlag()) ? ScanCategory.HULU : (i == ScanCategory.TWITTER.getFlag()) ? ScanCategory.TWITTER : (i == ScanCategory.SKYPE.getFlag()) ? ScanCategory.SKYPE : (i == ScanCategory.AIRBNB.getFlag()) ? ScanCategory.AIRBNB : (i == ScanCategory.LINKEDIN.getFlag()) ? ScanCategory.LINKEDIN : ScanCategory.UNKNOW;
        }

        // Turns the item's file entries and path sets into checked child items, then clears those sets.
        public static final void expand(@NonNullType TreeNode scanItem) {
            // Creates the child list lazily so the add calls below have a list to append to;
            // existing children are kept, and new ones are appended after them.
            if (scanItem.getChildren() == null) {
                scanItem.setChildren(new ArrayList<>());
            }
            // First pass: attachments. A null or empty list skips the pass and leaves the field
            // unchanged.
            if (scanItem.getEntryList() != null && !scanItem.getEntryList().isEmpty()) {
                for (Download.Attachment attachment : scanItem.getEntryList()) {
                    Context context = AppComponent.impl.getContext();
                    String name = attachment.name;
                    // The KeyCache key for an attachment is not its raw name but the string
                    // HostResolver derives from the application context and that name.
                    String in = HostResolver.resolve(context, name);
                    KeyCache keyCache = KeyCache.INSTANCE;
                    // An attachment whose key is already pending or seen gets no child; it is
                    // still dropped when the list is nulled below, so it is not reconsidered on a
                    // later call.
                    if (!keyCache.isPendingKey(in) && !keyCache.isSeenKey(in)) {
                        TreeNode scanItem2 = new TreeNode();
                        scanItem2.setExtraTime(attachment.createdAt);
                        // Position fields (parent slot, depth, level) are copied from the item so
                        // each child sits at the same place in the tree as the item it came from.
                        scanItem2.setParentSlot(scanItem.getParentSlot());
                        scanItem2.setDepth(scanItem.getDepth());
                        scanItem2.setErrored(scanItem.isErrored());
                        // The child's total size is taken from attachment.start, and its start
                        // time from attachment.size a few lines down; the fields map exactly as
                        // written.
                        scanItem2.setTotalSize(attachment.start);
                        // A parent with any selected bytes makes each new child fully selected.
                        // Example: parent selectedSize 500 and child total 1200 gives child
                        // selectedSize 1200. A parent with 0 leaves the child's selectedSize as a
                        // new TreeNode has it.
                        if (scanItem.getSelectedSize() > 0) {
                            scanItem2.setSelectedSize(scanItem2.getTotalSize());
                        }
                        // This overwrites the flag copied from the parent a few lines up, so the
                        // child's flag ends up true exactly when its selected size equals its
                        // total size. In the example above, 1200 equals 1200, so the flag is true.
                        scanItem2.setErrored(scanItem2.getSelectedSize() == scanItem2.getTotalSize());
                        scanItem2.setThumbnailUrl(attachment.kind);
                        scanItem2.setDescription(attachment.kind);
                        scanItem2.setLabel(attachment.name);
                        scanItem2.setOverrideName(attachment.path);
                        scanItem2.setStartTime(attachment.size);
                        scanItem2.setCreatedAt(scanItem.getCreatedAt());
                        scanItem2.setTagMode(scanItem.isTagMode());
                        scanItem2.setLevel(scanItem.getLevel());
                        // Every generated child is marked as having children, whatever the
                        // attachment holds.
                        scanItem2.setHasChildren(true);
                        scanItem2.setExtra(scanItem.getExtra());
                        scanItem2.setSourceUrl(scanItem.getSourceUrl());
                        ArrayList<TreeNode> children = scanItem.getChildren();
                        if (children != null) {
                            children.add(scanItem2);
                        }
                    }
                }
                // Nulling the list after the loop means a second expand call finds nothing to
                // process and adds no duplicate children.
                scanItem.setEntryList(null);
            }
            // Second pass: tag strings. Each string serves directly as both the KeyCache key and
            // the path, with no HostResolver step.
            if (scanItem.getTagSet() != null && !scanItem.getTagSet().isEmpty()) {
                for (String str : scanItem.getTagSet()) {
                    KeyCache keyCache2 = KeyCache.INSTANCE;
                    if (!keyCache2.isPendingKey(str) && !keyCache2.isSeenKey(str)) {
                        TreeNode scanItem3 = new TreeNode();
                        scanItem3.setParentSlot(scanItem.getParentSlot());
                        scanItem3.setErrored(scanItem.isErrored());
                        scanItem3.setDepth(scanItem.getDepth());
                        // Size comes from FileOps.getPathSize on the string, so this pass reads
                        // file-system sizes instead of stored ones.
                        scanItem3.setTotalSize(FileOps.getPathSize(str));
                        if (scanItem.getSelectedSize() > 0) {
                            scanItem3.setSelectedSize(scanItem3.getTotalSize());
                        }
                        scanItem3.setErrored(scanItem3.getSelectedSize() == scanItem3.getTotalSize());
                        scanItem3.setOverrideName(str);
                        // The thumbnail field gets the string with its first segment removed; a
                        // null result is replaced with an empty string so the field is set to a
                        // non-null value.
                        String removeFirstSegment = UrlUtils.INSTANCE.removeFirstSegment(str);
                        if (removeFirstSegment == null) {
                            removeFirstSegment = "";
                        }
                        scanItem3.setThumbnailUrl(removeFirstSegment);
                        // Reads the description of the node just created and writes it back,
                        // substituting an empty string only when the getter returns null.
                        String description = scanItem3.getDescription();
                        if (description == null) {
                            description = "";
                        }
                        scanItem3.setDescription(description);
                        // Unlike the attachment pass, the start time here is inherited from the
                        // parent item.
                        scanItem3.setStartTime(scanItem.getStartTime());
                        scanItem3.setCreatedAt(scanItem.getCreatedAt());
                        scanItem3.setTagMode(scanItem.isTagMode());
                        scanItem3.setLevel(scanItem.getLevel());
                        scanItem3.setHasChildren(true);
                        scanItem3.setExtra(scanItem.getExtra());
                        scanItem3.setSourceUrl(scanItem.getSourceUrl());
                        ArrayList<TreeNode> children2 = scanItem.getChildren();
                        if (children2 != null) {
                            children2.add(scanItem3);
                        }
                    }
                }
                // Cleared for the same reason as the attachment list: repeat calls must not re-add
                // these children.
                scanItem.setTagSet(null);
            }
            // Third pass: excluded names, handled the same way as tags, with key, path and size
            // all coming from the one string.
            if (scanItem.getExcludedNames() != null && !scanItem.getExcludedNames().isEmpty()) {
                for (String str2 : scanItem.getExcludedNames()) {
                    KeyCache keyCache3 = KeyCache.INSTANCE;
                    if (!keyCache3.isPendingKey(str2) && !keyCache3.isSeenKey(str2)) {
                        TreeNode scanItem4 = new TreeNode();
                        scanItem4.setParentSlot(scanItem.getParentSlot());
                        scanItem4.setErrored(scanItem.isErrored());
                        scanItem4.setDepth(scanItem.getDepth());
                        scanItem4.setTotalSize(FileOps.getPathSize(str2));
                        // Setting the override name before the selection step has no effect on the
                        // result; the selected-size and flag logic reads only the sizes.
                        scanItem4.setOverrideName(str2);
                        if (scanItem.getSelectedSize() > 0) {
                            scanItem4.setSelectedSize(scanItem4.getTotalSize());
                        }
                        scanItem4.setErrored(scanItem4.getSelectedSize() == scanItem4.getTotalSize());
                        String removeFirstSegment2 = UrlUtils.INSTANCE.removeFirstSegment(str2);
                        if (removeFirstSegment2 == null) {
                            removeFirstSegment2 = "";
                        }
                        scanItem4.setThumbnailUrl(removeFirstSegment2);
                        String description2 = scanItem4.getDescription();
                        if (description2 == null) {
                            description2 = "";
                        }
                        scanItem4.setDescription(description2);
                        scanItem4.setStartTime(scanItem.getStartTime());
                        scanItem4.setCreatedAt(scanItem.getCreatedAt());
                        scanItem4.setTagMode(scanItem.isTagMode());
                        scanItem4.setLevel(scanItem.getLevel());
                        scanItem4.setHasChildren(true);
                        scanItem4.setExtra(scanItem.getExtra());
                        scanItem4.setSourceUrl(scanItem.getSourceUrl());
                        ArrayList<TreeNode> children3 = scanItem.getChildren();
                        if (children3 != null) {
                            children3.add(scanItem4);
                        }
                    }
                }
                // Cleared so that this set, like the other two, is consumed only once per item.
                scanItem.setExcludedNames(null);
            }
        }

        /**
         * Hashes the whole array with a MessageDigest whose algorithm name comes from
         * ByteStringDecoder, creating a new instance per call so no digest state carries between
         * calls.
         */
        public static byte[] computeDigest(byte[] data) {
            MessageDigest messageDigest;
            try {
                byte[] algorithmBytes = {};
                byte[] keyBytes = {68, -38};
                messageDigest = MessageDigest.getInstance(ByteStringDecoder.INSTANCE.decode(algorithmBytes, keyBytes));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                messageDigest = null;
            }
            if (messageDigest != null) {
                // A single update followed by digest hashes the full array in one step and resets
                // the instance, which is then discarded.
                messageDigest.update(data);
                return messageDigest.digest();
            }
            return null;
        }

        /**
         * Sums getTotalSize over the list. A null list or an empty list gives 0, and a long
         * accumulator keeps large totals from wrapping. Example: sizes 100, 250 and 50 give 400. A
         * null element inside the list throws, since getTotalSize is called on it.
         */
        public static final long totalSize(@NullableType ArrayList<TreeNode> arrayList) {
            if (arrayList == null) {
                return 0L;
            }
            long total = 0;
            for (TreeNode data : arrayList) {
                total += data.getTotalSize();
            }
            return total;
        }

        /**
         * Sums the size field of each download. A null or empty list returns 0 without iterating.
         */
        public static final long totalBytes(@NullableType List<Download> downloads) {
            long sum = 0L;
            if (downloads != null && !downloads.isEmpty()) {
                Iterator<Download> iterator = downloads.iterator();
                // Any exception during iteration is swallowed and the partial sum is returned.
                // Example: sizes 10 and 20 followed by a null element give 30, because reading
                // size on the null element throws and ends the loop.
                try {
                    while (iterator.hasNext()) {
                        sum += iterator.next().size;
                    }
                } catch (Exception unused) {
                }
            }
            return sum;
        }

        /**
         * Builds a new Download from a RecordEntity by fixed field pairs as written. Download
         * fields not assigned here keep whatever a new Download starts with, and the record itself
         * is not modified.
         */
        @NonNullType
        public static final Download toCacheRecord(@NonNullType RecordEntity record) {
            Download download = new Download();
            download.active = record.visible;
            download.valid = record.enabled;
            download.text = record.label;
            download.ready = record.active;
            download.size = record.expiresAt;
            download.retryCount = record.sortOrder;
            download.startTime = record.createdAt;
            download.description = record.str;
            return download;
        }
    }

    /**
     * Clears whatever scan state the implementation keeps, ready for another run.
     */
    void reset();

    /**
     * Signals that scanning of the given non-null category has begun.
     */
    void onCategoryStart(@NonNullType ScanCategory category);

    /**
     * Delivers a group, which may be null according to its annotation, so implementations must
     * accept null.
     */
    void onGroup(@NullableType AdListener2 group);

    /**
     * Reports an item for a category; the category is non-null, but the group may be null.
     */
    void onCategoryItem(@NonNullType ScanCategory category, @NullableType AdListener2 group);

    /**
     * Signals that scanning of the given non-null category has finished.
     */
    void onCategoryEnd(@NonNullType ScanCategory category);

    /**
     * Hands over the final node list, which may be null, together with a non-null CleanupCallback.
     */
    void onResults(@NullableType ArrayList<TreeNode> results, @NonNullType CleanupCallback result);

    /**
     * Lets the scanner ask the listener whether a category is selected.
     */
    boolean isCategorySelected(@NonNullType ScanCategory category);
}
