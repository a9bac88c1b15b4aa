/*
 * Turns scanned Download records into a tree of TreeNode rows, where each node carries its own
 * byte size, the selected part of that size and a display type. NodeFactory.buildNode reads one
 * record and drops it if KeyCache already holds its path or the record is ignored. Otherwise it
 * fills the common fields, then a switch on the record type picks a display type and builds either
 * a leaf or a container that recursively builds its sub-records and adds up their sizes.
 * Afterwards resolveSortIndex maps the display type to a group id through the shared static
 * typeIndex, which is built once from the GROUP_*_TYPES arrays. Children are then sorted largest
 * first, using the node itself as Comparator. hasVisibleItems reports whether any node in a
 * subtree has the hasChildren flag, which setErrored raises, or a positive selected size.
 */
package evlenia;

import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;


/**
 * 树形列表节点，由 Download 构建，子节点按总大小降序排列。
 */
public final class TreeNode implements Comparator<TreeNode>, Cloneable {
    // ==================== 常量 ====================
    public static final int SOURCE_TYPE_5 = 5;
    /**
     * SOURCE_TYPE_* values are the record types buildNode switches on. Several of them, such as 0,
     * 8, 19, 23 and 41, have no case there, so a fresh node built from such a record keeps display
     * type -1 and buildNode returns null for it.
     */
    public static final int SOURCE_TYPE_41 = 41;
    /**
     * DISPLAY_TYPE_* values are what buildNode stores in displayType and what the GROUP_*_TYPES
     * arrays list. resolveSortIndex turns each one into a group id, so a new display type needs an
     * entry in one of those arrays or it falls back to group 1000.
     */
    public static final int DISPLAY_TYPE_121 = 121;
    public static final int CODE_2000 = 2000;
    /**
     * GROUP_* values are the ids getTypeIds accepts. 1022 and 1029 are declared here but have no
     * types array and no case in getTypeIds, so no display type maps to them.
     */
    public static final int GROUP_1002 = 1002;
    public static final int GROUP_1037 = 1037;
    public static final int GROUP_1048 = 1048;
    public static final int DISPLAY_TYPE_139 = 139;
    public static final int DISPLAY_TYPE_148 = 148;
    public static final int SOURCE_TYPE_23 = 23;
    public static final int SOURCE_TYPE_39 = 39;
    public static final int GROUP_1036 = 1036;
    public static final int GROUP_1025 = 1025;
    public static final int SOURCE_TYPE_38 = 38;
    public static final int CODE_2005 = 2005;
    public static final int GROUP_1000 = 1000;
    public static final int DISPLAY_TYPE_128 = 128;
    public static final int SOURCE_TYPE_1 = 1;
    public static final int DISPLAY_TYPE_117 = 117;
    public static final int GROUP_1031 = 1031;
    public static final int CODE_6007 = 6007;
    public static final int CODE_6001 = 6001;
    public static final int CODE_10194 = 10194;
    public static final int DISPLAY_TYPE_129 = 129;
    /**
     * GROUP_DEFAULT has the same value as GROUP_1000, as the start and fallback used literally in
     * resolveSortIndex, and as the groupId field's initializer.
     */
    public static final int GROUP_DEFAULT = 1000;
    public static final int DISPLAY_TYPE_144 = 144;
    public static final int CODE_10192 = 10192;
    public static final int CODE_6015 = 6015;
    public static final int DISPLAY_TYPE_131 = 131;
    public static final int GROUP_1052 = 1052;
    public static final int CODE_4002 = 4002;
    public static final int GROUP_1014 = 1014;
    public static final int GROUP_1035 = 1035;
    public static final int DISPLAY_TYPE_112 = 112;
    public static final int SOURCE_TYPE_0 = 0;
    public static final int CODE_10061 = 10061;
    public static final int SOURCE_TYPE_19 = 19;
    public static final int SOURCE_TYPE_49 = 49;
    public static final int SOURCE_TYPE_21 = 21;
    public static final int SOURCE_TYPE_9 = 9;
    public static final int DISPLAY_TYPE_130 = 130;
    public static final int DISPLAY_TYPE_145 = 145;
    public static final int CODE_2003 = 2003;
    public static final int CODE_6013 = 6013;
    public static final int SOURCE_TYPE_11 = 11;
    public static final int SOURCE_TYPE_37 = 37;
    public static final int GROUP_1051 = 1051;
    public static final int SOURCE_TYPE_35 = 35;
    public static final int DISPLAY_TYPE_143 = 143;
    public static final int GROUP_1030 = 1030;
    public static final int GROUP_1028 = 1028;
    public static final int DISPLAY_TYPE_125 = 125;
    public static final int SOURCE_TYPE_50 = 50;
    public static final int GROUP_1046 = 1046;
    public static final int DISPLAY_TYPE_127 = 127;
    public static final int DISPLAY_TYPE_102 = 102;
    public static final int SOURCE_TYPE_7 = 7;
    public static final int GROUP_1018 = 1018;
    public static final int GROUP_1050 = 1050;
    public static final int GROUP_1005 = 1005;
    public static final int CODE_4000 = 4000;
    public static final int GROUP_1011 = 1011;
    public static final int GROUP_1045 = 1045;
    public static final int DISPLAY_TYPE_138 = 138;
    public static final int SOURCE_TYPE_46 = 46;
    public static final int SOURCE_TYPE_36 = 36;
    public static final int CODE_10062 = 10062;
    public static final int GROUP_1041 = 1041;
    public static final int SOURCE_TYPE_45 = 45;
    public static final int GROUP_1034 = 1034;
    public static final int SOURCE_TYPE_20 = 20;
    /**
     * GROUP_LAST equals GROUP_1052, the last group resolveSortIndex visits. The loop there
     * compares against the literal 1052, so raising the highest group means changing that literal
     * as well as this constant.
     */
    public static final int GROUP_LAST = 1052;
    public static final int SOURCE_TYPE_44 = 44;
    public static final int SOURCE_TYPE_48 = 48;
    public static final int CODE_6005 = 6005;
    public static final int DISPLAY_TYPE_122 = 122;
    public static final int DISPLAY_TYPE_132 = 132;
    public static final int DISPLAY_TYPE_106 = 106;
    public static final int DISPLAY_TYPE_105 = 105;
    public static final int GROUP_1012 = 1012;
    public static final int DISPLAY_TYPE_123 = 123;
    public static final int DISPLAY_TYPE_142 = 142;
    public static final int DISPLAY_TYPE_109 = 109;
    public static final int GROUP_1009 = 1009;
    public static final int SOURCE_TYPE_16 = 16;
    public static final int SOURCE_TYPE_42 = 42;
    public static final int SOURCE_TYPE_34 = 34;
    public static final int DISPLAY_TYPE_135 = 135;
    public static final int DISPLAY_TYPE_115 = 115;
    public static final int DISPLAY_TYPE_111 = 111;
    public static final int GROUP_1029 = 1029;
    public static final int DISPLAY_TYPE_103 = 103;
    public static final int GROUP_1026 = 1026;
    public static final int CODE_4004 = 4004;
    public static final int GROUP_1019 = 1019;
    public static final int DISPLAY_TYPE_136 = 136;
    public static final int CODE_4005 = 4005;
    public static final int DISPLAY_TYPE_126 = 126;
    public static final int CODE_6009 = 6009;
    public static final int CODE_10193 = 10193;
    public static final int CODE_10191 = 10191;
    public static final int GROUP_1015 = 1015;
    public static final int DISPLAY_TYPE_149 = 149;
    public static final int SOURCE_TYPE_18 = 18;
    public static final int SOURCE_TYPE_4 = 4;
    public static final int SOURCE_TYPE_2 = 2;
    public static final int DISPLAY_TYPE_150 = 150;
    public static final int GROUP_1024 = 1024;
    public static final int GROUP_1043 = 1043;
    public static final int CODE_10031 = 10031;
    public static final int CODE_6002 = 6002;
    public static final int DISPLAY_TYPE_137 = 137;
    public static final int DISPLAY_TYPE_141 = 141;
    public static final int GROUP_1042 = 1042;
    public static final int DISPLAY_TYPE_114 = 114;
    public static final int GROUP_1033 = 1033;
    public static final int SOURCE_TYPE_51 = 51;
    public static final int DISPLAY_TYPE_101 = 101;
    public static final int CODE_2008 = 2008;
    public static final int GROUP_1008 = 1008;
    public static final int GROUP_1044 = 1044;
    public static final int CODE_2001 = 2001;
    public static final int DISPLAY_TYPE_133 = 133;
    public static final int CODE_10195 = 10195;
    public static final int SOURCE_TYPE_8 = 8;
    public static final int SOURCE_TYPE_12 = 12;
    public static final int SOURCE_TYPE_13 = 13;
    public static final int DISPLAY_TYPE_104 = 104;
    public static final int CODE_3002 = 3002;
    public static final int GROUP_1004 = 1004;
    public static final int DISPLAY_TYPE_118 = 118;
    public static final int CODE_4001 = 4001;
    public static final int GROUP_1010 = 1010;
    public static final int CODE_2002 = 2002;
    public static final int GROUP_1039 = 1039;
    // 显示类型 -> 分组，首次解析时建立
    @Nullable
    public static SparseIntArray typeIndex;
    public static final int CODE_10032 = 10032;
    public static final int CODE_6006 = 6006;
    public static final int CODE_6004 = 6004;
    public static final int GROUP_1021 = 1021;
    public static final int SOURCE_TYPE_40 = 40;
    public static final int GROUP_1047 = 1047;
    public static final int GROUP_1003 = 1003;
    public static final int DISPLAY_TYPE_120 = 120;
    public static final int CODE_5001 = 5001;
    public static final int CODE_3001 = 3001;
    /**
     * LEVEL_ITEM matches the value buildNode passes to setItemLevel for leaf rows, such as those
     * from record types 1, 6 and 37 and the children placed under the two groups of record type
     * 33.
     */
    public static final int LEVEL_ITEM = 1;
    public static final int CODE_3003 = 3003;
    public static final int GROUP_1023 = 1023;
    public static final int DISPLAY_TYPE_147 = 147;
    public static final int GROUP_1020 = 1020;
    public static final int CODE_6012 = 6012;
    public static final int SOURCE_TYPE_22 = 22;
    public static final int CODE_4003 = 4003;
    public static final int GROUP_1007 = 1007;
    public static final int DISPLAY_TYPE_119 = 119;
    public static final int GROUP_1032 = 1032;
    public static final int CODE_2004 = 2004;
    public static final int SOURCE_TYPE_43 = 43;
    public static final int DISPLAY_TYPE_124 = 124;
    public static final int GROUP_1017 = 1017;
    public static final int GROUP_1013 = 1013;
    public static final int GROUP_1001 = 1001;
    public static final int CODE_3000 = 3000;
    public static final int DISPLAY_TYPE_110 = 110;
    public static final int CODE_3004 = 3004;
    public static final int SOURCE_TYPE_10 = 10;
    public static final int CODE_6008 = 6008;
    public static final int SOURCE_TYPE_3 = 3;
    public static final int CODE_6010 = 6010;
    public static final int GROUP_1006 = 1006;
    public static final int GROUP_1038 = 1038;
    public static final int SOURCE_TYPE_14 = 14;
    public static final int DISPLAY_TYPE_134 = 134;
    public static final int SOURCE_TYPE_6 = 6;
    public static final int CODE_6014 = 6014;
    public static final int DISPLAY_TYPE_140 = 140;
    public static final int SOURCE_TYPE_33 = 33;
    public static final int DISPLAY_TYPE_108 = 108;
    public static final int GROUP_1027 = 1027;
    public static final int DISPLAY_TYPE_146 = 146;
    public static final int GROUP_1049 = 1049;
    public static final int CODE_2007 = 2007;
    public static final int SOURCE_TYPE_17 = 17;
    public static final int GROUP_1022 = 1022;
    /**
     * GROUP_SPLIT has the value buildNode gives the two intermediate nodes it creates for record
     * type 33. Those nodes never reach the end of buildNode themselves, so this id stays on them.
     */
    public static final int GROUP_SPLIT = 1006;
    public static final int SOURCE_TYPE_30 = 30;
    public static final int CODE_5000 = 5000;
    public static final int GROUP_1040 = 1040;
    public static final int CODE_2006 = 2006;
    public static final int DISPLAY_TYPE_113 = 113;
    public static final int DISPLAY_TYPE_107 = 107;
    public static final int CODE_6003 = 6003;
    public static final int CODE_3005 = 3005;
    public static final int GROUP_1016 = 1016;
    public static final int CODE_6011 = 6011;
    public static final int CODE_10196 = 10196;
    public static final int DISPLAY_TYPE_116 = 116;
    public static final int SOURCE_TYPE_47 = 47;
    /**
     * LEVEL_GROUP matches the item level buildNode sets on container rows, such as record types 3,
     * 4, 11, 12, 43 and 46, whose children come from sub-records.
     */
    public static final int LEVEL_GROUP = 0;
    /**
     * DISPLAY_TYPE_UNKNOWN equals the displayType field's initial value. buildNode returns null
     * for any node that still carries it after the type switch.
     */
    public static final int DISPLAY_TYPE_UNKNOWN = -1;

    // ==================== 工厂 ====================

    @NonNull
    public static final NodeFactory FACTORY = new NodeFactory();

    // ==================== 分组包含的显示类型 ====================
    @NonNull
    public static final int[] GROUP_1001_TYPES = {102};
    /**
     * Each GROUP_*_TYPES array holds the display types of one group, and its getter in NodeFactory
     * returns the array itself rather than a copy. resolveSortIndex reads the arrays only while it
     * first builds typeIndex, so changing an array later does not reach an index that already
     * exists.
     */
    @NonNull
    public static final int[] GROUP_1002_TYPES = {107};
    @NonNull
    public static final int[] GROUP_1004_TYPES = {106};
    @NonNull
    public static final int[] GROUP_1006_TYPES = {105};
    @NonNull
    public static final int[] GROUP_1005_TYPES = {104};
    @NonNull
    public static final int[] GROUP_1003_TYPES = {101};
    @NonNull
    public static final int[] GROUP_1023_TYPES = {124};
    @NonNull
    public static final int[] GROUP_1007_TYPES = {108};
    @NonNull
    public static final int[] GROUP_1008_TYPES = {111};
    @NonNull
    public static final int[] GROUP_1009_TYPES = {112};
    @NonNull
    public static final int[] GROUP_1010_TYPES = {113};
    @NonNull
    public static final int[] GROUP_1011_TYPES = {115};
    @NonNull
    public static final int[] GROUP_1012_TYPES = {116};
    @NonNull
    public static final int[] GROUP_1013_TYPES = {117};
    @NonNull
    public static final int[] GROUP_1016_TYPES = {120};
    @NonNull
    public static final int[] GROUP_1017_TYPES = {121};
    @NonNull
    public static final int[] GROUP_1014_TYPES = {118};
    @NonNull
    public static final int[] GROUP_1015_TYPES = {119};
    @NonNull
    public static final int[] GROUP_1018_TYPES = {122};
    @NonNull
    public static final int[] GROUP_1019_TYPES = {127};
    @NonNull
    public static final int[] GROUP_1020_TYPES = {123};
    @NonNull
    public static final int[] GROUP_1024_TYPES = {110};
    @NonNull
    public static final int[] GROUP_1025_TYPES = {125};
    @NonNull
    public static final int[] GROUP_1026_TYPES = {103};
    /**
     * Display type 104 is listed here and also in GROUP_1005_TYPES. resolveSortIndex fills the
     * index in ascending group order, so the later put for 1027 wins and type 104 resolves to
     * group 1027, not 1005.
     */
    @NonNull
    public static final int[] GROUP_1027_TYPES = {104};
    @NonNull
    public static final int[] GROUP_1028_TYPES = {126};
    @NonNull
    public static final int[] GROUP_1021_TYPES = {109};
    @NonNull
    public static final int[] GROUP_1030_TYPES = {128};
    @NonNull
    public static final int[] GROUP_1031_TYPES = {129};
    @NonNull
    public static final int[] GROUP_1032_TYPES = {130};
    @NonNull
    public static final int[] GROUP_1033_TYPES = {131};
    @NonNull
    public static final int[] GROUP_1034_TYPES = {132};
    @NonNull
    public static final int[] GROUP_1038_TYPES = {136};
    @NonNull
    public static final int[] GROUP_1039_TYPES = {137};
    @NonNull
    public static final int[] GROUP_1040_TYPES = {138};
    @NonNull
    public static final int[] GROUP_1041_TYPES = {139};
    @NonNull
    public static final int[] GROUP_1042_TYPES = {140};
    @NonNull
    public static final int[] GROUP_1043_TYPES = {141};
    @NonNull
    public static final int[] GROUP_1044_TYPES = {142};
    @NonNull
    public static final int[] GROUP_1045_TYPES = {143};
    @NonNull
    public static final int[] GROUP_1046_TYPES = {144};
    @NonNull
    public static final int[] GROUP_1047_TYPES = {145};
    @NonNull
    public static final int[] GROUP_1048_TYPES = {146};
    @NonNull
    public static final int[] GROUP_1049_TYPES = {147};
    @NonNull
    public static final int[] GROUP_1050_TYPES = {148};
    @NonNull
    public static final int[] GROUP_1051_TYPES = {149};
    @NonNull
    public static final int[] GROUP_1052_TYPES = {150};
    @NonNull
    public static final int[] GROUP_1035_TYPES = {133};
    @NonNull
    public static final int[] GROUP_1036_TYPES = {134};
    @NonNull
    public static final int[] GROUP_1037_TYPES = {135};

    // ==================== 字段 ====================

    @Nullable
    public String thumbnailUrl;
    /**
     * A non-empty overrideName takes precedence over label in getDisplayName. buildNode stores the
     * record path here for most path-based leaf types.
     */
    @Nullable
    public String overrideName;
    public boolean flagged;
    @Nullable
    public Set<String> tagSet;
    /**
     * Written through setErrored, which also raises hasChildren. At the end buildNode stores here
     * whether selectedSize equals totalSize, replacing the record's own errored value copied
     * earlier.
     */
    public boolean errored;
    /**
     * A back-link only. buildNode sets it on each child it attaches; for record type 33 the
     * children point at the outer node, not at the intermediate node whose list holds them.
     */
    @Nullable
    public TreeNode parentNode;
    public boolean tagMode;
    /**
     * Holds the record's scanDepth. For record types 2 and 48 the same value, when it lies between
     * 1 and 65534, also switches the display text to a decoded string.
     */
    public int depth;
    public long sizeBytes;
    @Nullable
    public String extra;
    @Nullable
    public String pageUrl;
    public boolean hidden;
    /**
     * Keeps the raw record type that chose the branch in buildNode, while displayType holds the
     * mapped value that drives grouping.
     */
    public int sourceType;
    @Nullable
    public Set<String> excludedNames;
    @Nullable
    public String linkTarget;
    /**
     * Copied from the record before the display text is chosen. An empty record display text
     * yields a decoded string only when level is above 2.
     */
    public int level;
    @Nullable
    public ExtraInfo extraInfo;
    @Nullable
    public String pageTitle;
    @Nullable
    public String label;
    @Nullable
    public String iconUrl;
    @Nullable
    public String displayText;
    public boolean expanded;
    /**
     * Null for leaves. Container branches create or reuse the list, and at the end of buildNode it
     * is sorted by totalSize, largest first. Types 3, 4 and 33 reuse an existing list, while types
     * 11, 12, 43 and 46 replace it with a new one.
     */
    @Nullable
    public ArrayList<TreeNode> children;
    public boolean starred;
    /**
     * For leaves this is the record's own size. For containers it starts at the record size (or at
     * the node's previous value, zero when new, for types 3, 4 and 33) and each attached child's
     * totalSize is added. It is the key compare sorts by.
     */
    public long totalSize;
    @Nullable
    public Set<Download.Attachment> entryList;
    public long extraTime;
    public long startTime;
    /**
     * Raised by setErrored(true) and by setHasChildren; setErrored never lowers it.
     * hasVisibleItems treats it as enough on its own, so a node once marked errored keeps
     * reporting visible items until setHasChildren(false) is called.
     */
    public boolean hasChildren;
    public boolean ignored;
    /**
     * Separates container rows (0) from leaf rows (1) when buildNode sets it. Several record types
     * leave it untouched, so a new node keeps 0.
     */
    public int itemLevel;
    @Nullable
    public String sourceUrl;
    /**
     * Set to the record size when the record is selected and to 0 otherwise. Containers of types
     * 4, 11, 12, 43 and 46 add their children's selected sizes to it; type 3 does not.
     */
    public long selectedSize;
    @Nullable
    public String packageName;
    /**
     * Starts at -1. buildNode sets it per record type, and a node still at -1 after the switch is
     * discarded.
     */
    public int displayType = -1;
    @NonNull
    public Status nodeKind = Status.UN_KNOW;
    /**
     * Starts at 1000 and is overwritten at the end of buildNode with
     * resolveSortIndex(displayType). Values set earlier inside the switch therefore survive only
     * on the intermediate nodes of record type 33.
     */
    public int groupId = 1000;
    @NonNull
    public String description = "";
    /**
     * Defaults to -1; buildNode leaves it at that value.
     */
    public int parentSlot = -1;
    @NonNull
    public String descriptionText = "";
    /**
     * True by default. buildNode sets it to false for most path-based leaves and to true
     * explicitly for types 2, 14, 44 and 48.
     */
    public boolean enabled = true;
    /**
     * Stays at -1L until buildNode copies record.createdAt.
     */
    public long createdAt = -1L;
    @NonNull
    public String placeholder = "";

    /**
     * Raising errored also raises hasChildren, but clearing errored leaves hasChildren alone.
     * buildNode calls this twice, first with the record's flag and then with selectedSize ==
     * totalSize, so a true value in either call leaves hasChildren set.
     */
    public final void setErrored(boolean errored) {
        if (errored) {
            hasChildren = true;
        }
        this.errored = errored;
    }

    /**
     * Falls back to label when overrideName is null or empty, and can still return null when both
     * are unset. Example: overrideName "" and label "x" give "x".
     */
    @Nullable
    public final String getDisplayName() {
        return TextUtils.isEmpty(overrideName) ? label : overrideName;
    }

    /**
     * Walks the subtree depth first and stops at the first hit. A node counts if hasChildren is
     * set or selectedSize is positive; otherwise each child is asked in list order. A node with
     * null or empty children that meets neither condition returns false.
     */
    public final boolean hasVisibleItems() {
        if (hasChildren) {
            return true;
        }
        // Example: a leaf with selectedSize 1 returns true here even when hasChildren is false.
        // Zero or a negative size counts as nothing.
        if (selectedSize > 0L) {
            return true;
        }
        ArrayList<TreeNode> children = this.children;
        if (children != null) {
            if (!children.isEmpty()) {
                // Recursion depth equals the subtree height, and the first visible child ends the
                // loop.
                for (TreeNode node : this.children) {
                    if (node.hasVisibleItems()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // ==================== getter/setter ====================

    public final long getStartTime() {
        return startTime;
    }

    /**
     * Changes what getDisplayName returns. For record types 7 and 40 the path stored here also
     * feeds the fallback thumbnail.
     */
    public final void setOverrideName(@Nullable String overrideName) {
        this.overrideName = overrideName;
    }

    public final boolean isErrored() {
        return errored;
    }

    public final void setIgnored(boolean ignored) {
        this.ignored = ignored;
    }

    public final void setTagMode(boolean tagMode) {
        this.tagMode = tagMode;
    }

    public final void setExtraTime(long extraTime) {
        this.extraTime = extraTime;
    }

    public final int getDisplayType() {
        return displayType;
    }

    public final void setLinkTarget(@Nullable String linkTarget) {
        this.linkTarget = linkTarget;
    }

    @Nullable
    public final Set<String> getTagSet() {
        return tagSet;
    }

    @Nullable
    public final String getSourceUrl() {
        return sourceUrl;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @NonNull
    public final String getPlaceholder() {
        return placeholder;
    }

    /**
     * Relies on Object.clone, so the copy is shallow: children, parentNode, the tag and name sets,
     * entryList and extraInfo are shared with the original, and adding to the copy's children list
     * changes the original's. Because the class implements Cloneable, the declared exception is
     * not thrown here.
     */
    @Override
    @NonNull
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final int getLevel() {
        return level;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setSelectedSize(long selectedSize) {
        this.selectedSize = selectedSize;
    }

    @Nullable
    public final String getLinkTarget() {
        return linkTarget;
    }

    @Nullable
    public final String getLabel() {
        return label;
    }

    /**
     * Reports only the flag, not whether the children list holds entries. Use getChildren or
     * hasVisibleItems to learn about the list itself.
     */
    public final boolean hasChildren() {
        return hasChildren;
    }

    /**
     * A value set before buildNode finishes is replaced by resolveSortIndex. Only nodes that never
     * reach the end of buildNode, such as the type 33 intermediates, keep it.
     */
    public final void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public final void setDepth(int depth) {
        this.depth = depth;
    }

    public final long getExtraTime() {
        return extraTime;
    }

    public final void setStarred(boolean starred) {
        this.starred = starred;
    }

    // 按总大小降序
    @Override
    public int compare(@Nullable TreeNode n1, @Nullable TreeNode n2) {
        // If either argument is null the result is 0, so nulls rank equal to everything. Otherwise
        // the larger totalSize comes first: 500 against 200 gives -1, so the 500 node sorts ahead.
        // Explicit branches instead of subtraction avoid overflow on extreme longs, and since the
        // receiver is never read, any node can serve as the comparator.
        if (n1 != null && n2 != null) {
            long d1 = n1.totalSize;
            long d2 = n2.totalSize;
            if (d1 == d2) {
                return 0;
            }
            if (d1 > d2) {
                return -1;
            }
            return 1;
        }
        return 0;
    }

    public final void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    @NonNull
    public final String getDescription() {
        return description;
    }

    public final void setPageTitle(@Nullable String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setEntryList(@Nullable Set<Download.Attachment> entryList) {
        this.entryList = entryList;
    }

    /**
     * This is the way to lower hasChildren, which setErrored(false) does not do.
     */
    public final void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public final void setNodeKind(@NonNull Status nodeKind) {
        this.nodeKind = nodeKind;
    }

    public final void setExtraInfo(@Nullable ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Nullable
    public final Set<String> getExcludedNames() {
        return excludedNames;
    }

    public final void setDisplayText(@Nullable String displayText) {
        this.displayText = displayText;
    }

    @Nullable
    public final ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public final boolean isFlagged() {
        return flagged;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final void setExcludedNames(@Nullable Set<String> excludedNames) {
        this.excludedNames = excludedNames;
    }

    public final int getItemLevel() {
        return itemLevel;
    }

    /**
     * Sorting happens only at the end of buildNode, so changing totalSize later does not reorder
     * the parent's children list.
     */
    public final void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public final void setPageUrl(@Nullable String pageUrl) {
        this.pageUrl = pageUrl;
    }

    @NonNull
    public final Status getNodeKind() {
        return nodeKind;
    }

    public final void setSourceUrl(@Nullable String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Nullable
    public final String getPageUrl() {
        return pageUrl;
    }

    @Nullable
    public final String getDisplayText() {
        return displayText;
    }

    public final void setDescription(@NonNull String description) {
        this.description = description;
    }

    public final void setParentSlot(int parentSlot) {
        this.parentSlot = parentSlot;
    }

    /**
     * Sets only the back reference and does not add this node to the parent's children; buildNode
     * adds the child to the list before calling this.
     */
    public final void setParentNode(@Nullable TreeNode parentNode) {
        this.parentNode = parentNode;
    }

    public final long getCreatedAt() {
        return createdAt;
    }

    @Nullable
    public final String getExtra() {
        return extra;
    }

    public final long getSizeBytes() {
        return sizeBytes;
    }

    public final int getSourceType() {
        return sourceType;
    }

    public final boolean isIgnored() {
        return ignored;
    }

    public final boolean isTagMode() {
        return tagMode;
    }

    public final long getSelectedSize() {
        return selectedSize;
    }

    public final void setPackageName(@Nullable String packageName) {
        this.packageName = packageName;
    }

    public final int getDepth() {
        return depth;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Nullable
    public final TreeNode getParentNode() {
        return parentNode;
    }

    public final long getTotalSize() {
        return totalSize;
    }

    /**
     * Returns the live list. Adding or removing through it changes the tree without updating the
     * size totals computed in buildNode.
     */
    @Nullable
    public final ArrayList<TreeNode> getChildren() {
        return children;
    }

    @Nullable
    public final String getIconUrl() {
        return iconUrl;
    }

    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Nullable
    public final Set<Download.Attachment> getEntryList() {
        return entryList;
    }

    @Nullable
    public final String getPageTitle() {
        return pageTitle;
    }

    public final void setTagSet(@Nullable Set<String> tagSet) {
        this.tagSet = tagSet;
    }

    public final void setSizeBytes(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    public final void setDescriptionText(@NonNull String descriptionText) {
        this.descriptionText = descriptionText;
    }

    @NonNull
    public final String getDescriptionText() {
        return descriptionText;
    }

    public final boolean isStarred() {
        return starred;
    }

    public final int getParentSlot() {
        return parentSlot;
    }

    @Nullable
    public final String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public final void setLabel(@Nullable String label) {
        this.label = label;
    }

    /**
     * Replaces the list without recomputing totalSize or selectedSize and without setting the
     * children's parentNode links.
     */
    public final void setChildren(@Nullable ArrayList<TreeNode> children) {
        this.children = children;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    public final void setIconUrl(@Nullable String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setThumbnailUrl(@Nullable String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public final void setPlaceholder(@NonNull String placeholder) {
        this.placeholder = placeholder;
    }

    public final int getGroupId() {
        return groupId;
    }

    public final void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public final void setExtra(@Nullable String extra) {
        this.extra = extra;
    }
    // The merged entry counts PageLoader5 adds up, and the result group ProbeSession files the item under
    public int count;
    public int seenCount;
    @Nullable
    public AdResult parent;

    public final int getCount() {
        return count;
    }

    public final int getSeenCount() {
        return seenCount;
    }

    /**
     * This AdResult link is separate from parentNode, the TreeNode back-link that buildNode sets.
     */
    public final void setParent(@Nullable AdResult parent) {
        this.parent = parent;
    }


    @Nullable
    public final String getPackageName() {
        return packageName;
    }

    public final void setItemLevel(int itemLevel) {
        this.itemLevel = itemLevel;
    }

    /**
     * Holds no state of its own apart from the static typeIndex it fills. The type 3 and type 33
     * branches recurse through TreeNode.FACTORY, while the other container branches recurse on the
     * receiving instance.
     */
    public static final class NodeFactory {
        public NodeFactory() {
        }

        // 分组 -> 该分组包含的显示类型
        @Nullable
        public final int[] getTypeIds(int group) {
            // Maps a group id to its display-type array. A switch is used instead of a table, so
            // each new group needs a case here as well as a getter and an array.
            switch (group) {
                case 1001:
                    return getGroup1001Types();
                case 1002:
                    return getGroup1002Types();
                case 1003:
                    return getGroup1003Types();
                case 1004:
                    return getGroup1004Types();
                case 1005:
                    return getGroup1005Types();
                case 1006:
                    return getGroup1006Types();
                case 1007:
                    return getGroup1007Types();
                case 1008:
                    return getGroup1008Types();
                case 1009:
                    return getGroup1009Types();
                case 1010:
                    return getGroup1010Types();
                case 1011:
                    return getGroup1011Types();
                case 1012:
                    return getGroup1012Types();
                case 1013:
                    return getGroup1013Types();
                case 1014:
                    return getGroup1014Types();
                case 1015:
                    return getGroup1015Types();
                case 1016:
                    return getGroup1016Types();
                case 1017:
                    return getGroup1017Types();
                case 1018:
                    return getGroup1018Types();
                case 1019:
                    return getGroup1019Types();
                case 1020:
                    return getGroup1020Types();
                case 1021:
                    return getGroup1021Types();
                case 1023:
                    return getGroup1023Types();
                case 1024:
                    return getGroup1024Types();
                case 1025:
                    return getGroup1025Types();
                case 1026:
                    return getGroup1026Types();
                case 1027:
                    return getGroup1027Types();
                case 1028:
                    return getGroup1028Types();
                case 1030:
                    return getGroup1030Types();
                case 1031:
                    return getGroup1031Types();
                case 1032:
                    return getGroup1032Types();
                case 1033:
                    return getGroup1033Types();
                case 1034:
                    return getGroup1034Types();
                case 1035:
                    return getGroup1035Types();
                case 1036:
                    return getGroup1036Types();
                case 1037:
                    return getGroup1037Types();
                case 1038:
                    return getGroup1038Types();
                case 1039:
                    return getGroup1039Types();
                case 1040:
                    return getGroup1040Types();
                case 1041:
                    return getGroup1041Types();
                case 1042:
                    return getGroup1042Types();
                case 1043:
                    return getGroup1043Types();
                case 1044:
                    return getGroup1044Types();
                case 1045:
                    return getGroup1045Types();
                case 1046:
                    return getGroup1046Types();
                case 1047:
                    return getGroup1047Types();
                case 1048:
                    return getGroup1048Types();
                case 1049:
                    return getGroup1049Types();
                case 1050:
                    return getGroup1050Types();
                case 1051:
                    return getGroup1051Types();
                case 1052:
                    return getGroup1052Types();
                // Groups 1000, 1022 and 1029, and any value outside 1001 to 1052, come here and
                // get null, which resolveSortIndex skips.
                default:
                    return null;
            }
        }

        // 按记录类型填充节点；返回 null 表示该记录不显示
        @Nullable
        public final TreeNode buildNode(@NonNull Download record, @Nullable TreeNode external) {
            // The app component is read once up front; its context is used later for the app label
            // lookup in record type 4.
            AppComponent.ScanImpl app = AppComponent.impl;
            app.getContext();
            KeyCache filter = KeyCache.INSTANCE;
            // Records whose path KeyCache reports as pending or seen are dropped before any field
            // is written, so an external node passed in stays untouched in that case.
            if (filter.isPendingKey(record.path)) {
                return null;
            }
            if (filter.isSeenKey(record.path)) {
                return null;
            }
            TreeNode node;
            // With a non-null external node, fields not written below keep their old values, and
            // types 3, 4 and 33 add to its existing children and totals.
            if (external == null) {
                node = new TreeNode();
            } else {
                node = external;
            }
            // These common fields are copied for every record that passed the key checks,
            // including ones later discarded as ignored or unknown. An external node is therefore
            // changed even when null comes back.
            node.setNodeKind(record.status);
            node.setSizeBytes(record.size);
            node.setDepth(record.scanDepth);
            node.setSourceType(record.type);
            node.setTagMode(record.tagMode);
            node.setPackageName(record.packageName);
            node.setCreatedAt(record.createdAt);
            node.setSourceUrl(record.sourceUrl);
            // May raise hasChildren from the record's flag; the final setErrored after the switch
            // cannot lower it again.
            node.setErrored(record.errored);
            node.setFlagged(record.flagged);
            node.setExtra(record.extra);
            node.setIgnored(record.ignored);
            node.setLevel(record.level);
            // The display text is the record's text when that is non-empty. Otherwise it is a
            // decoded string when level is above 2, and "" when level is 2 or below.
            // descriptionText mirrors the result, with null mapped to "". Example: level 3 with
            // empty record text takes the decoded string.
            if (TextUtils.isEmpty(record.displayText)) {
                if (node.getLevel() > 2) {
                    node.setDisplayText(ByteStringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    String text = node.getDisplayText();
                    node.descriptionText = text != null ? text : "";
                } else {
                    node.setDisplayText("");
                    String text = node.getDisplayText();
                    node.descriptionText = text != null ? text : "";
                }
            } else {
                node.setDisplayText(record.displayText);
                String text = node.getDisplayText();
                node.descriptionText = text != null ? text : "";
            }
            // Ignored records are dropped only after the common fields have been filled.
            if (record.ignored) {
                return null;
            }
            int type = record.type;
            // Each case sets a display type and the sizes. Leaf cases take record.size directly,
            // container cases add children built by recursive buildNode calls, and types 2, 14, 44
            // and 48 are kept only if ScanListener2.CategoryHelper.expand leaves the node with
            // children.
            switch (type) {
                // Type 1 is a plain leaf with the name as thumbnail and description; its display
                // type 109 resolves to group 1021.
                case 1:
                    node.setDisplayType(109);
                    node.setThumbnailUrl(record.name);
                    node.setDescription(record.name);
                    // selectedSize is the full size when the record is selected and 0 otherwise.
                    // This pattern repeats in most cases and decides the errored flag at the end.
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setTotalSize(record.size);
                    node.setItemLevel(1);
                    break;
                case 2:
                case 48: {
                    // Type 48 maps to display type 123 (group 1020), and type 2 to 102 (group
                    // 1001).
                    node.setDisplayType(type == 48 ? 123 : 102);
                    node.setThumbnailUrl(record.title);
                    String title = record.title;
                    node.setDescription(title == null ? "" : title);
                    int scanDepth = record.scanDepth;
                    // Example: scanDepth 3 replaces the display text from the common section with
                    // the decoded string, while scanDepth 0 or 65535 keeps it.
                    if (1 <= scanDepth && scanDepth <= 65534) {
                        node.setThumbnailUrl(record.title);
                        String thumbnail = node.getThumbnailUrl();
                        node.setDescription(thumbnail == null ? "" : thumbnail);
                        node.setDisplayText(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                        String text = node.getDisplayText();
                        node.descriptionText = text != null ? text : "";
                    }
                    node.setItemLevel(1);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setTotalSize(record.size);
                    node.setEnabled(true);
                    // tagMode was copied from the record above. Attachments go to entryList either
                    // way; tags become tagSet in tag mode and excludedNames otherwise.
                    if (node.isTagMode()) {
                        Set<Download.Attachment> entries = record.attachments;
                        if (entries != null) {
                            node.setEntryList(entries);
                        }
                        Set<String> names = record.tags;
                        if (names != null) {
                            node.setTagSet(names);
                        }
                    } else {
                        Set<Download.Attachment> entries = record.attachments;
                        if (entries != null) {
                            node.setEntryList(entries);
                        }
                        Set<String> names = record.tags;
                        if (names != null) {
                            node.setExcludedNames(names);
                        }
                    }
                    // The node is kept only if expand leaves it with at least one child. Otherwise
                    // the method returns null and the record does not appear.
                    ScanListener2.CategoryHelper.expand(node);
                    if (node.getChildren() != null) {
                        ArrayList<TreeNode> children = node.getChildren();
                        if (!children.isEmpty()) {
                            break;
                        }
                    }
                    return null;
                }
                case 3: {
                    // Type 3 is a container with decoded heading text and item level 0. Its
                    // totalSize starts from the node's current value, which is zero for a new
                    // node.
                    node.setDisplayType(109);
                    node.setThumbnailUrl(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    node.setDescription(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    node.setItemLevel(0);
                    if (record.subItems != null) {
                        ArrayList<TreeNode> children = node.getChildren();
                        // An existing children list is reused and appended to, so an external node
                        // accumulates both old and new children.
                        node.setChildren(children == null ? new ArrayList<>() : children);
                        CopyOnWriteArrayList<Download> items = record.subItems;
                        // Locking the sub-record list keeps out other code that synchronizes on
                        // the same list while it is read. Iteration itself runs over a snapshot,
                        // as CopyOnWriteArrayList iterators do.
                        synchronized (items) {
                            for (Download item : items) {
                                TreeNode child = TreeNode.FACTORY.buildNode(item, null);
                                if (child != null) {
                                    node.getChildren().add(child);
                                    child.setParentNode(node);
                                    // Only totalSize is summed here, not selectedSize. For a new
                                    // node whose children total 300, selectedSize stays 0, so the
                                    // final errored check gives false.
                                    node.setTotalSize(node.getTotalSize() + child.getTotalSize());
                                }
                            }
                        }
                    }
                    break;
                }
                case 4: {
                    // Type 4 is a container with display type 102 (group 1001), the same as type
                    // 2.
                    node.setDisplayType(102);
                    // The label is the record name when that is non-empty. Otherwise it is the
                    // label PackageUtils returns for a non-empty package name, and failing both it
                    // is the record name as it stands.
                    if (TextUtils.isEmpty(record.name)) {
                        String pkg = record.packageName;
                        if (pkg != null && pkg.length() > 0) {
                            node.setThumbnailUrl(PackageUtils.INSTANCE.getAppLabel(app.getContext(),
                                    record.packageName));
                            String thumbnail = node.getThumbnailUrl();
                            node.setDescription(thumbnail == null ? "" : thumbnail);
                        } else {
                            node.setThumbnailUrl(record.name);
                            node.setDescription(record.name);
                        }
                    } else {
                        node.setThumbnailUrl(record.name);
                        node.setDescription(record.name);
                    }
                    node.setItemLevel(0);
                    if (!TextUtils.isEmpty(record.displayText)) {
                        node.setDisplayText(record.displayText);
                    }
                    // Unlike type 3, children here add to both sizes. Example: a new node whose
                    // children have totals 200 and 50 and selected sizes 200 and 0 ends with total
                    // 250 and selected 200.
                    if (record.subItems != null) {
                        ArrayList<TreeNode> children = node.getChildren();
                        node.setChildren(children == null ? new ArrayList<>() : children);
                        CopyOnWriteArrayList<Download> items = record.subItems;
                        for (Download item : items) {
                            TreeNode child = buildNode(item, null);
                            if (child != null) {
                                node.getChildren().add(child);
                                child.setParentNode(node);
                                node.setTotalSize(node.getTotalSize() + child.getTotalSize());
                                node.setSelectedSize(node.getSelectedSize() + child.getSelectedSize());
                            }
                        }
                    }
                    break;
                }
                case 5: {
                    node.setDisplayType(107);
                    // Example: label "abc" gives the subtitle "(abc)", and an empty label gives
                    // "".
                    String subtitle = TextUtils.isEmpty(record.label) ? "" : "(" + record.label + ")";
                    node.setThumbnailUrl(record.title);
                    String title = record.title;
                    node.setDescription(title == null ? "" : title);
                    node.setDisplayText(subtitle);
                    String text = node.getDisplayText();
                    node.descriptionText = text != null ? text : "";
                    node.setLabel(record.label);
                    // Type 5 rows are disabled. The last selectedSize write sets it to totalSize
                    // whatever record.selected was, so the final errored check is true and
                    // hasChildren is raised.
                    node.setEnabled(false);
                    node.setTotalSize(record.size);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setSelectedSize(node.getTotalSize());
                    break;
                }
                case 6:
                    // Type 6 is a disabled leaf with display type 103 (group 1026). It keeps the
                    // path, page title, label and start time for display.
                    node.setDisplayType(103);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setTotalSize(record.size);
                    node.setItemLevel(1);
                    node.setEnabled(false);
                    node.setOverrideName(record.path);
                    node.setPageTitle(record.pageTitle);
                    node.setLabel(record.label);
                    node.setStartTime(record.startTime);
                    node.setTotalSize(record.size);
                    break;
                case 7:
                case 40: {
                    // Type 7 gets display type 124 (group 1023), and type 40 gets 101 (group
                    // 1003).
                    node.setDisplayType(type == 7 ? 124 : 101);
                    node.setThumbnailUrl(record.title);
                    node.setDescription(record.title);
                    node.setOverrideName(record.path);
                    node.setEnabled(false);
                    node.setTotalSize(record.size);
                    node.setHidden(record.hidden);
                    node.setSelectedSize(0L);
                    // When the title is empty, the thumbnail comes from the display name with its
                    // first segment removed by UrlUtils. The display name here is the path, or the
                    // label when the path is empty.
                    if (TextUtils.isEmpty(node.getThumbnailUrl())) {
                        node.setThumbnailUrl(UrlUtils.INSTANCE.removeFirstSegment(node.getDisplayName()));
                        String thumbnail = node.getThumbnailUrl();
                        node.setDescription(thumbnail == null ? "" : thumbnail);
                    }
                    // Choosing the subtitle: hidden rows take one decoded string, and otherwise
                    // the starred flag picks between two others.
                    String starText = record.starred
                            ? ByteStringDecoder.decode(new byte[]{}, new byte[]{})
                            : ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String subtitle = record.hidden
                            ? ByteStringDecoder.decode(new byte[]{}, new byte[]{}) : starText;
                    node.setLinkTarget(record.linkTarget);
                    node.setStarred(record.starred);
                    node.setStartTime(record.startTime);
                    node.setDisplayText(subtitle);
                    String text = node.getDisplayText();
                    node.descriptionText = text != null ? text : "";
                    node.setPageTitle(record.pageTitle);
                    break;
                }
                case 9:
                    // Type 9 has display type 106 (group 1004). Thumbnail and description are
                    // written only when the package name is empty; otherwise they keep what the
                    // node already had.
                    node.setDisplayType(106);
                    if (TextUtils.isEmpty(record.packageName)) {
                        node.setThumbnailUrl(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                        node.setDescription(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setTotalSize(record.size);
                    break;
                case 10:
                    // Type 10 is the leaf form of display type 110 (group 1024); type 11 below is
                    // its container form.
                    node.setDisplayType(110);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setTotalSize(record.size);
                    node.setItemLevel(1);
                    node.setEnabled(false);
                    node.setOverrideName(record.path);
                    node.setPageTitle(record.pageTitle);
                    node.setLabel(record.label);
                    node.setStartTime(record.startTime);
                    node.setTotalSize(record.size);
                    node.setThumbnailUrl(record.name);
                    node.setDescription(record.name);
                    break;
                case 11: {
                    // Type 11 is a container. totalSize starts at the record's own size and each
                    // non-null sub-record's node adds its sizes, and a fresh list replaces any
                    // existing children. Example: record size 100, selected, with children 300/300
                    // and 50/0 gives total 450 and selected 400.
                    node.setDisplayType(110);
                    node.setThumbnailUrl(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    node.setDescription(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setItemLevel(0);
                    node.setTotalSize(record.size);
                    node.setChildren(new ArrayList<>());
                    CopyOnWriteArrayList<Download> items = record.subItems;
                    if (items != null) {
                        for (Download item : items) {
                            if (item != null) {
                                TreeNode child = buildNode(item, null);
                                if (child != null) {
                                    node.getChildren().add(child);
                                    child.setParentNode(node);
                                    node.setTotalSize(node.getTotalSize() + child.getTotalSize());
                                    node.setSelectedSize(node.getSelectedSize() + child.getSelectedSize());
                                }
                            }
                        }
                    }
                    break;
                }
                case 12: {
                    // Type 12 is the container form of display type 103, which leaf type 6 also
                    // uses, and it sums children the same way as type 11.
                    node.setDisplayType(103);
                    node.setThumbnailUrl(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    node.setDescription(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setItemLevel(0);
                    node.setTotalSize(record.size);
                    node.setChildren(new ArrayList<>());
                    CopyOnWriteArrayList<Download> items = record.subItems;
                    if (items != null) {
                        for (Download item : items) {
                            TreeNode child = buildNode(item, null);
                            if (child != null) {
                                node.getChildren().add(child);
                                child.setParentNode(node);
                                node.setTotalSize(node.getTotalSize() + child.getTotalSize());
                                node.setSelectedSize(node.getSelectedSize() + child.getSelectedSize());
                            }
                        }
                    }
                    break;
                }
                case 13: {
                    // Type 13 is a path-based disabled leaf with display type 105 (group 1006).
                    // Its thumbnail is the path with the first segment removed.
                    node.setDisplayType(105);
                    node.setThumbnailUrl(UrlUtils.INSTANCE.removeFirstSegment(record.path));
                    String thumbnail = node.getThumbnailUrl();
                    node.setDescription(thumbnail == null ? "" : thumbnail);
                    node.setEnabled(false);
                    node.setTotalSize(record.size);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setOverrideName(record.path);
                    node.setStartTime(record.startTime);
                    node.setDisplayText(record.displayText);
                    String text = node.getDisplayText();
                    node.descriptionText = text != null ? text : "";
                    node.setStarred(record.starred);
                    node.setPageTitle(record.pageTitle);
                    break;
                }
                case 14: {
                    node.setDisplayType(108);
                    node.setThumbnailUrl(record.title);
                    String title = record.title;
                    node.setDescription(title == null ? "" : title);
                    node.setLabel(record.label);
                    Set<Download.Attachment> entries = record.attachments;
                    if (entries != null) {
                        node.setEntryList(entries);
                    } else {
                        node.setExcludedNames(record.tags);
                    }
                    node.setEnabled(true);
                    node.setTotalSize(record.size);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setSelectedSize(node.getTotalSize());
                    ScanListener2.CategoryHelper.expand(node);
                    if (node.getChildren() != null) {
                        ArrayList<TreeNode> children = node.getChildren();
                        if (!children.isEmpty()) {
                            break;
                        }
                    }
                    return null;
                }
                case 16: {
                    // Type 16 has display type 111 (group 1008) and also keeps the page URL and
                    // extra time.
                    node.setDisplayType(111);
                    node.setPageUrl(record.pageUrl);
                    node.setThumbnailUrl(UrlUtils.INSTANCE.removeFirstSegment(record.path));
                    String thumbnail = node.getThumbnailUrl();
                    node.setDescription(thumbnail == null ? "" : thumbnail);
                    node.setEnabled(false);
                    node.setTotalSize(record.size);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setOverrideName(record.path);
                    node.setDisplayText(record.displayText);
                    String text = node.getDisplayText();
                    node.descriptionText = text != null ? text : "";
                    node.setStartTime(record.startTime);
                    node.setExtraTime(record.extraTime);
                    node.setPageTitle(record.pageTitle);
                    break;
                }
                case 17: {
                    // Type 17 follows the layout of type 16 with display type 112 (group 1009),
                    // without a page URL.
                    node.setDisplayType(112);
                    node.setThumbnailUrl(UrlUtils.INSTANCE.removeFirstSegment(record.path));
                    String thumbnail = node.getThumbnailUrl();
                    node.setDescription(thumbnail == null ? "" : thumbnail);
                    node.setEnabled(false);
                    node.setTotalSize(record.size);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setOverrideName(record.path);
                    node.setDisplayText(record.displayText);
                    String text = node.getDisplayText();
                    node.descriptionText = text != null ? text : "";
                    node.setStartTime(record.startTime);
                    node.setExtraTime(record.extraTime);
                    node.setPageTitle(record.pageTitle);
                    break;
                }
                case 18: {
                    // Type 18 has display type 113 (group 1010) and also records the starred flag.
                    node.setDisplayType(113);
                    node.setThumbnailUrl(UrlUtils.INSTANCE.removeFirstSegment(record.path));
                    String thumbnail = node.getThumbnailUrl();
                    node.setDescription(thumbnail == null ? "" : thumbnail);
                    node.setEnabled(false);
                    node.setTotalSize(record.size);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setStartTime(record.startTime);
                    node.setOverrideName(record.path);
                    node.setStarred(record.starred);
                    node.setPageTitle(record.pageTitle);
                    break;
                }
                case 20: {
                    // Type 20 has display type 115 (group 1011) and keeps the package name.
                    node.setDisplayType(115);
                    node.setThumbnailUrl(UrlUtils.INSTANCE.removeFirstSegment(record.path));
                    String thumbnail = node.getThumbnailUrl();
                    node.setDescription(thumbnail == null ? "" : thumbnail);
                    node.setEnabled(false);
                    node.setPackageName(record.packageName);
                    node.setTotalSize(record.size);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setStartTime(record.startTime);
                    node.setOverrideName(record.path);
                    node.setPageTitle(record.pageTitle);
                    break;
                }
                case 21: {
                    // Type 21 has display type 118 (group 1014) and keeps the package name.
                    node.setDisplayType(118);
                    node.setThumbnailUrl(UrlUtils.INSTANCE.removeFirstSegment(record.path));
                    String thumbnail = node.getThumbnailUrl();
                    node.setDescription(thumbnail == null ? "" : thumbnail);
                    node.setEnabled(false);
                    node.setPackageName(record.packageName);
                    node.setTotalSize(record.size);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setStartTime(record.startTime);
                    node.setOverrideName(record.path);
                    node.setPageTitle(record.pageTitle);
                    break;
                }
                case 22: {
                    // Type 22 has display type 119 (group 1015).
                    node.setDisplayType(119);
                    node.setThumbnailUrl(UrlUtils.INSTANCE.removeFirstSegment(record.path));
                    String thumbnail = node.getThumbnailUrl();
                    node.setDescription(thumbnail == null ? "" : thumbnail);
                    node.setEnabled(false);
                    node.setTotalSize(record.size);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setStartTime(record.startTime);
                    node.setOverrideName(record.path);
                    node.setPageTitle(record.pageTitle);
                    break;
                }
                case 30: {
                    // Type 30 has display type 122 (group 1018) and also records the starred flag.
                    node.setDisplayType(122);
                    node.setThumbnailUrl(UrlUtils.INSTANCE.removeFirstSegment(record.path));
                    String thumbnail = node.getThumbnailUrl();
                    node.setDescription(thumbnail == null ? "" : thumbnail);
                    node.setEnabled(false);
                    node.setTotalSize(record.size);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setStartTime(record.startTime);
                    node.setOverrideName(record.path);
                    node.setStarred(record.starred);
                    node.setPageTitle(record.pageTitle);
                    break;
                }
                case 33: {
                    // Type 33 splits its sub-records into two intermediate nodes according to
                    // whether each lowercased path contains a lowercased decoded keyword. Both
                    // intermediate nodes get group 1006 and keep display type -1, because they are
                    // built here and not by buildNode. Without sub-records the node ends with no
                    // children.
                    node.setDisplayType(105);
                    if (record.subItems != null) {
                        CopyOnWriteArrayList<Download> records = record.subItems;
                        ArrayList<Download> all = new ArrayList<>(records);
                        ArrayList<Download> exact = new ArrayList<>();
                        ArrayList<Download> other = new ArrayList<>();
                        TreeNode myMultiSearch = new TreeNode();
                        myMultiSearch.setThumbnailUrl(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                        myMultiSearch.setDescription(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                        myMultiSearch.setPlaceholder(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                        myMultiSearch.setDisplayText(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                        String text = node.getDisplayText();
                        node.descriptionText = text != null ? text : "";
                        myMultiSearch.setGroupId(1006);
                        TreeNode otherExact = new TreeNode();
                        otherExact.setThumbnailUrl(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                        otherExact.setDescription(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                        otherExact.setGroupId(1006);
                        // 按路径是否匹配关键字拆成两组
                        for (Download item : all) {
                            String path = item.path;
                            Locale locale = Locale.ROOT;
                            String lowerCase = path.toLowerCase(locale);
                            String lowerCase2 = ByteStringDecoder.decode(new byte[]{},
                                    new byte[]{}).toLowerCase(locale);
                            if (StringUtils2.contains(lowerCase, lowerCase2, false, 2, null)) {
                                exact.add(item);
                                continue;
                            }
                            other.add(item);
                        }
                        ArrayList<TreeNode> exactChildren = myMultiSearch.getChildren();
                        myMultiSearch.setChildren(exactChildren == null ? new ArrayList<>() : exactChildren);
                        // Children keep sub-record order in the intermediate lists. The final sort
                        // touches only the outer node's list.
                        for (Download item : exact) {
                            TreeNode child = TreeNode.FACTORY.buildNode(item, null);
                            if (child != null) {
                                myMultiSearch.getChildren().add(child);
                                child.setItemLevel(1);
                                // Children point to the outer node as their parent. The
                                // intermediate node sums both their totals and their selected
                                // sizes, while the outer node sums totals only.
                                child.setParentNode(node);
                                myMultiSearch.setTotalSize(myMultiSearch.getTotalSize() + child.getTotalSize());
                                myMultiSearch.setSelectedSize(myMultiSearch.getSelectedSize()
                                        + child.getSelectedSize());
                                node.setTotalSize(node.getTotalSize() + child.getTotalSize());
                            }
                        }
                        ArrayList<TreeNode> otherChildren = otherExact.getChildren();
                        otherExact.setChildren(otherChildren == null ? new ArrayList<>() : otherChildren);
                        for (Download item : other) {
                            TreeNode child = TreeNode.FACTORY.buildNode(item, null);
                            if (child != null) {
                                otherExact.getChildren().add(child);
                                child.setItemLevel(1);
                                child.setParentNode(node);
                                otherExact.setTotalSize(otherExact.getTotalSize() + child.getTotalSize());
                                otherExact.setSelectedSize(otherExact.getSelectedSize() + child.getSelectedSize());
                                node.setTotalSize(node.getTotalSize() + child.getTotalSize());
                            }
                        }
                        // Any existing children of the outer node are cleared, then the
                        // non-matching group is added before the matching one. The sort at the end
                        // reorders the two by totalSize; for example, matches totalling 800
                        // against others totalling 200 put the matching group first.
                        ArrayList<TreeNode> nodeChildren = node.getChildren();
                        node.setChildren(nodeChildren == null ? new ArrayList<>() : nodeChildren);
                        node.getChildren().clear();
                        node.getChildren().add(otherExact);
                        node.getChildren().add(myMultiSearch);
                    }
                    break;
                }
                case 34:
                    // Types 34 and 37 share display type 134 and group 1036, with item level 0 for
                    // 34 and 1 for 37. The explicit group matches what resolveSortIndex assigns
                    // later.
                    node.setDisplayType(134);
                    node.setGroupId(1036);
                    node.setThumbnailUrl(record.name);
                    node.setDescription(record.name);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setTotalSize(record.size);
                    node.setItemLevel(0);
                    break;
                case 35: {
                    // Type 35 is a path-based leaf with display type 134, in the same group as
                    // types 34 and 37.
                    node.setDisplayType(134);
                    node.setThumbnailUrl(UrlUtils.INSTANCE.removeFirstSegment(record.path));
                    String thumbnail = node.getThumbnailUrl();
                    node.setDescription(thumbnail == null ? "" : thumbnail);
                    node.setEnabled(false);
                    node.setPackageName(record.packageName);
                    node.setTotalSize(record.size);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setStartTime(record.startTime);
                    node.setOverrideName(record.path);
                    node.setPageTitle(record.pageTitle);
                    break;
                }
                case 36: {
                    // Type 36 is a path-based leaf with display type 133 (group 1035), like types
                    // 38 and 50.
                    node.setDisplayType(133);
                    node.setThumbnailUrl(UrlUtils.INSTANCE.removeFirstSegment(record.path));
                    String thumbnail = node.getThumbnailUrl();
                    node.setDescription(thumbnail == null ? "" : thumbnail);
                    node.setEnabled(false);
                    node.setPackageName(record.packageName);
                    node.setTotalSize(record.size);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setStartTime(record.startTime);
                    node.setOverrideName(record.path);
                    node.setPageTitle(record.pageTitle);
                    break;
                }
                case 37:
                    node.setDisplayType(134);
                    node.setGroupId(1036);
                    node.setThumbnailUrl(record.name);
                    node.setDescription(record.name);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setTotalSize(record.size);
                    node.setItemLevel(1);
                    break;
                case 38:
                case 50:
                    // Types 38 and 50 share display type 133 and group 1035, again matching what
                    // resolveSortIndex returns.
                    node.setDisplayType(133);
                    node.setGroupId(1035);
                    node.setThumbnailUrl(record.name);
                    node.setDescription(record.name);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setTotalSize(record.size);
                    node.setItemLevel(0);
                    break;
                case 39:
                    // Type 39 has display type 111 and group 1008, the same as path-based type 16.
                    node.setDisplayType(111);
                    node.setGroupId(1008);
                    node.setThumbnailUrl(record.name);
                    node.setDescription(record.name);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setTotalSize(record.size);
                    node.setItemLevel(0);
                    break;
                case 42:
                    // Type 42 is the leaf form of display type 125 (group 1025); type 43 below is
                    // its container form.
                    node.setDisplayType(125);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setTotalSize(record.size);
                    node.setItemLevel(1);
                    node.setEnabled(false);
                    node.setOverrideName(record.path);
                    node.setPageTitle(record.pageTitle);
                    node.setLabel(record.label);
                    node.setStartTime(record.startTime);
                    node.setTotalSize(record.size);
                    break;
                case 43: {
                    // Type 43 skips null sub-records and sums children into both sizes, starting
                    // from the record size, as type 11 does.
                    node.setDisplayType(125);
                    node.setThumbnailUrl(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    node.setDescription(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setItemLevel(0);
                    node.setTotalSize(record.size);
                    node.setChildren(new ArrayList<>());
                    CopyOnWriteArrayList<Download> items = record.subItems;
                    if (items != null) {
                        for (Download item : items) {
                            if (item != null) {
                                TreeNode child = buildNode(item, null);
                                if (child != null) {
                                    node.getChildren().add(child);
                                    child.setParentNode(node);
                                    node.setTotalSize(node.getTotalSize() + child.getTotalSize());
                                    node.setSelectedSize(node.getSelectedSize() + child.getSelectedSize());
                                }
                            }
                        }
                    }
                    break;
                }
                case 44: {
                    // Type 44 has display type 104, which resolves to group 1027 rather than 1005
                    // because of the duplicate entry. Attachments go to entryList, tags become
                    // tagSet when there are no attachments, and the node is kept only if expand
                    // gives it children.
                    node.setDisplayType(104);
                    node.setThumbnailUrl(record.name);
                    node.setDescription(record.name);
                    node.setEnabled(true);
                    node.setTotalSize(record.size);
                    if (!TextUtils.isEmpty(record.displayText)) {
                        node.setDisplayText(record.displayText);
                        String text = node.getDisplayText();
                        node.descriptionText = text != null ? text : "";
                    }
                    if (!record.selected) {
                        node.setSelectedSize(0L);
                    } else {
                        node.setSelectedSize(record.size);
                    }
                    Set<Download.Attachment> entries = record.attachments;
                    if (entries != null) {
                        node.setEntryList(entries);
                    } else {
                        node.setTagSet(record.tags);
                    }
                    node.setPageTitle(record.pageTitle);
                    ScanListener2.CategoryHelper.expand(node);
                    if (node.getChildren() != null) {
                        ArrayList<TreeNode> children = node.getChildren();
                        if (!children.isEmpty()) {
                            break;
                        }
                    }
                    return null;
                }
                case 45:
                    // Type 45 is the leaf form of display type 126 (group 1028); type 46 below is
                    // its container form.
                    node.setDisplayType(126);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setTotalSize(record.size);
                    node.setItemLevel(1);
                    node.setEnabled(false);
                    node.setOverrideName(record.path);
                    node.setPageTitle(record.pageTitle);
                    node.setLabel(record.label);
                    node.setStartTime(record.startTime);
                    node.setTotalSize(record.size);
                    break;
                case 46: {
                    node.setDisplayType(126);
                    node.setThumbnailUrl(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    node.setDescription(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setItemLevel(0);
                    node.setTotalSize(record.size);
                    node.setChildren(new ArrayList<>());
                    CopyOnWriteArrayList<Download> items = record.subItems;
                    if (items != null) {
                        for (Download item : items) {
                            if (item != null) {
                                TreeNode child = buildNode(item, null);
                                if (child != null) {
                                    node.getChildren().add(child);
                                    child.setParentNode(node);
                                    node.setTotalSize(node.getTotalSize() + child.getTotalSize());
                                    node.setSelectedSize(node.getSelectedSize() + child.getSelectedSize());
                                }
                            }
                        }
                    }
                    break;
                }
                case 47: {
                    // Type 47 has display type 127 (group 1019).
                    node.setDisplayType(127);
                    node.setThumbnailUrl(UrlUtils.INSTANCE.removeFirstSegment(record.path));
                    String thumbnail = node.getThumbnailUrl();
                    node.setDescription(thumbnail == null ? "" : thumbnail);
                    node.setEnabled(false);
                    node.setTotalSize(record.size);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setStartTime(record.startTime);
                    node.setOverrideName(record.path);
                    node.setPageTitle(record.pageTitle);
                    break;
                }
                case 49:
                case 51:
                    // Types 49 and 51 share display type 135 and group 1037.
                    node.setDisplayType(135);
                    node.setGroupId(1037);
                    node.setThumbnailUrl(record.name);
                    node.setDescription(record.name);
                    if (record.selected) {
                        node.setSelectedSize(record.size);
                    } else {
                        node.setSelectedSize(0L);
                    }
                    node.setTotalSize(record.size);
                    node.setItemLevel(0);
                    break;
                // Other record types leave displayType untouched, so a new node keeps -1 and is
                // dropped just below.
                default:
                    break;
            }
            // This check also catches nodes whose case never set a display type; an external node
            // that already held another value passes it.
            if (node.getDisplayType() == -1) {
                return null;
            }
            // groupId is always recomputed from the display type here, replacing earlier
            // setGroupId calls. Where a case set one, the two agree; for example, 134 maps to
            // 1036.
            node.setGroupId(resolveSortIndex(node.getDisplayType()));
            // Example: a selected leaf of size 100 has 100 == 100, so it becomes errored and
            // hasChildren is raised. An unselected leaf of size 0 also gives 0 == 0 with the same
            // result, while an unselected leaf of size 100 gives false.
            node.setErrored(node.getSelectedSize() == node.getTotalSize());
            if (node.getChildren() != null) {
                ArrayList<TreeNode> children = node.getChildren();
                if (!children.isEmpty()) {
                    // Sorts only this node's direct children. Deeper lists were sorted when their
                    // own buildNode call returned, apart from the type 33 intermediate lists.
                    Collections.sort(node.getChildren(), node);
                }
            }
            return node;
        }

        // 首次调用时建立显示类型到分组的索引，未登记的类型归入 1000
        public final synchronized int resolveSortIndex(int displayType) {
            // On the first call this fills the static typeIndex from every group from 1000 to
            // 1052; later calls only look up. Synchronizing on the factory keeps two threads using
            // the same instance from building the index at the same time.
            SparseIntArray index = TreeNode.typeIndex;
            int groupId = 1000;
            if (index == null) {
                TreeNode.typeIndex = new SparseIntArray();
                int group = 1000;
                while (true) {
                    // Groups without an array (1000, 1022 and 1029) return null and add nothing.
                    int nextGroup = group + 1;
                    int[] types = getTypeIds(group);
                    if (types != null) {
                        int position = 0;
                        int last = types.length - 1;
                        if (last >= 0) {
                            while (true) {
                                int nextPosition = position + 1;
                                // A later group overwrites an earlier one for the same display
                                // type, which is how 104 ends at group 1027.
                                TreeNode.typeIndex.put(types[position], group);
                                if (nextPosition > last) {
                                    break;
                                }
                                position = nextPosition;
                            }
                        }
                    }
                    // The bound is inclusive: group 1052 is processed, then nextGroup 1053 ends
                    // the loop.
                    if (nextGroup > 1052) {
                        break;
                    }
                    group = nextGroup;
                }
            }
            // SparseIntArray.get returns 0 for a missing key, and no group id is 0, so 0 means
            // unmapped and the default 1000 stays. Example: display type 109 gives 1021, while 114
            // has no entry and gives 1000.
            if (TreeNode.typeIndex.get(displayType) != 0) {
                groupId = TreeNode.typeIndex.get(displayType);
            }
            return groupId;
        }

        /**
         * Each getGroupNNNNTypes returns the shared static array, not a copy; getTypeIds calls
         * them while the index is built.
         */
        @NonNull
        public final int[] getGroup1046Types() {
            return GROUP_1046_TYPES;
        }

        @NonNull
        public final int[] getGroup1034Types() {
            return GROUP_1034_TYPES;
        }

        @NonNull
        public final int[] getGroup1032Types() {
            return GROUP_1032_TYPES;
        }

        @NonNull
        public final int[] getGroup1011Types() {
            return GROUP_1011_TYPES;
        }

        /**
         * Group 1008 holds display type 111, used by record types 16 and 39.
         */
        @NonNull
        public final int[] getGroup1008Types() {
            return GROUP_1008_TYPES;
        }

        @NonNull
        public final int[] getGroup1044Types() {
            return GROUP_1044_TYPES;
        }

        @NonNull
        public final int[] getGroup1052Types() {
            return GROUP_1052_TYPES;
        }

        @NonNull
        public final int[] getGroup1017Types() {
            return GROUP_1017_TYPES;
        }

        @NonNull
        public final int[] getGroup1040Types() {
            return GROUP_1040_TYPES;
        }

        /**
         * Group 1026 holds display type 103, used by record types 6 and 12.
         */
        @NonNull
        public final int[] getGroup1026Types() {
            return GROUP_1026_TYPES;
        }

        /**
         * Group 1020 holds display type 123, used by record type 48.
         */
        @NonNull
        public final int[] getGroup1020Types() {
            return GROUP_1020_TYPES;
        }

        /**
         * Group 1023 holds display type 124, used by record type 7.
         */
        @NonNull
        public final int[] getGroup1023Types() {
            return GROUP_1023_TYPES;
        }

        /**
         * Group 1006 holds display type 105, used by record types 13 and 33.
         */
        @NonNull
        public final int[] getGroup1006Types() {
            return GROUP_1006_TYPES;
        }

        /**
         * Group 1024 holds display type 110, used by record types 10 and 11.
         */
        @NonNull
        public final int[] getGroup1024Types() {
            return GROUP_1024_TYPES;
        }

        /**
         * Group 1019 holds display type 127, used by record type 47.
         */
        @NonNull
        public final int[] getGroup1019Types() {
            return GROUP_1019_TYPES;
        }

        /**
         * Group 1028 holds display type 126, used by record types 45 and 46.
         */
        @NonNull
        public final int[] getGroup1028Types() {
            return GROUP_1028_TYPES;
        }

        @NonNull
        public final int[] getGroup1048Types() {
            return GROUP_1048_TYPES;
        }

        /**
         * Group 1002 holds display type 107, used by record type 5.
         */
        @NonNull
        public final int[] getGroup1002Types() {
            return GROUP_1002_TYPES;
        }

        @NonNull
        public final int[] getGroup1013Types() {
            return GROUP_1013_TYPES;
        }

        @NonNull
        public final int[] getGroup1015Types() {
            return GROUP_1015_TYPES;
        }

        /**
         * Group 1037 holds display type 135, used by record types 49 and 51.
         */
        @NonNull
        public final int[] getGroup1037Types() {
            return GROUP_1037_TYPES;
        }

        @NonNull
        public final int[] getGroup1010Types() {
            return GROUP_1010_TYPES;
        }

        @NonNull
        public final int[] getGroup1012Types() {
            return GROUP_1012_TYPES;
        }

        /**
         * Group 1003 holds display type 101, used by record type 40.
         */
        @NonNull
        public final int[] getGroup1003Types() {
            return GROUP_1003_TYPES;
        }

        @NonNull
        public final int[] getGroup1045Types() {
            return GROUP_1045_TYPES;
        }

        @NonNull
        public final int[] getGroup1039Types() {
            return GROUP_1039_TYPES;
        }

        /**
         * Group 1001 holds display type 102, used by record types 2 and 4.
         */
        @NonNull
        public final int[] getGroup1001Types() {
            return GROUP_1001_TYPES;
        }

        @NonNull
        public final int[] getGroup1047Types() {
            return GROUP_1047_TYPES;
        }

        @NonNull
        public final int[] getGroup1050Types() {
            return GROUP_1050_TYPES;
        }

        /**
         * Group 1025 holds display type 125, used by record types 42 and 43.
         */
        @NonNull
        public final int[] getGroup1025Types() {
            return GROUP_1025_TYPES;
        }

        @NonNull
        public final int[] getGroup1042Types() {
            return GROUP_1042_TYPES;
        }

        @NonNull
        public final int[] getGroup1009Types() {
            return GROUP_1009_TYPES;
        }

        /**
         * Group 1035 holds display type 133, used by record types 36, 38 and 50.
         */
        @NonNull
        public final int[] getGroup1035Types() {
            return GROUP_1035_TYPES;
        }

        /**
         * Group 1021 holds display type 109, used by record types 1 and 3.
         */
        @NonNull
        public final int[] getGroup1021Types() {
            return GROUP_1021_TYPES;
        }

        /**
         * Group 1036 holds display type 134, used by record types 34, 35 and 37.
         */
        @NonNull
        public final int[] getGroup1036Types() {
            return GROUP_1036_TYPES;
        }

        @NonNull
        public final int[] getGroup1041Types() {
            return GROUP_1041_TYPES;
        }

        @NonNull
        public final int[] getGroup1051Types() {
            return GROUP_1051_TYPES;
        }

        /**
         * Group 1007 holds display type 108, used by record type 14.
         */
        @NonNull
        public final int[] getGroup1007Types() {
            return GROUP_1007_TYPES;
        }

        /**
         * Group 1004 holds display type 106, used by record type 9.
         */
        @NonNull
        public final int[] getGroup1004Types() {
            return GROUP_1004_TYPES;
        }

        @NonNull
        public final int[] getGroup1031Types() {
            return GROUP_1031_TYPES;
        }

        @NonNull
        public final int[] getGroup1049Types() {
            return GROUP_1049_TYPES;
        }

        @NonNull
        public final int[] getGroup1043Types() {
            return GROUP_1043_TYPES;
        }

        /**
         * Group 1027 holds display type 104, the same display type as group 1005, and it wins in
         * the index because it is put later.
         */
        @NonNull
        public final int[] getGroup1027Types() {
            return GROUP_1027_TYPES;
        }

        @NonNull
        public final int[] getGroup1016Types() {
            return GROUP_1016_TYPES;
        }

        @NonNull
        public final int[] getGroup1033Types() {
            return GROUP_1033_TYPES;
        }

        @NonNull
        public final int[] getGroup1018Types() {
            return GROUP_1018_TYPES;
        }

        @NonNull
        public final int[] getGroup1038Types() {
            return GROUP_1038_TYPES;
        }

        @NonNull
        public final int[] getGroup1030Types() {
            return GROUP_1030_TYPES;
        }

        /**
         * Group 1005's entry for 104 is overwritten by 1027 while the index is built, so no
         * display type resolves to 1005.
         */
        @NonNull
        public final int[] getGroup1005Types() {
            return GROUP_1005_TYPES;
        }

        @NonNull
        public final int[] getGroup1014Types() {
            return GROUP_1014_TYPES;
        }
    }
}
