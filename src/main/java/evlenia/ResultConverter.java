package evlenia;

import java.util.ArrayList;

/**
 * Turns a result bucket into the group ScanResultLoader hands on (an AdResult of TreeNodes, sized
 * and chosen as the records are): PRIMARY one node per record; SECONDARY (the grouped buckets,
 * such as the image folders) one node per record with its sub-records as children; EXTRA (a bucket
 * with a root record) the root record's node over all the records.
 */
public final class ResultConverter {
    public static final ResultConverter PRIMARY = new ResultConverter(0);
    public static final ResultConverter SECONDARY = new ResultConverter(1);
    public static final ResultConverter EXTRA = new ResultConverter(2);
    public final int mode;

    public ResultConverter(int mode) {
        this.mode = mode;
    }

    public AdResult convert(BucketGroup bucket) {
        AdResult group = new AdResult();
        group.setId(bucket.key);
        group.setDisplayType(TreeNode.FACTORY.resolveSortIndex(bucket.key));
        ArrayList<TreeNode> nodes = new ArrayList<>();
        for (Download record : bucket.listeners) {
            TreeNode node = TreeNode.FACTORY.buildNode(record, null);
            if (node == null) {
                continue;
            }
            if (mode == 1 && record.subItems != null) {
                ArrayList<TreeNode> children = new ArrayList<>();
                for (Download sub : record.subItems) {
                    TreeNode child = TreeNode.FACTORY.buildNode(sub, null);
                    if (child != null) {
                        children.add(child);
                    }
                }
                node.setChildren(children);
            }
            nodes.add(node);
            group.setTotalSize(group.getTotalSize() + node.getTotalSize());
            group.setCheckedSize(group.getCheckedSize() + node.getSelectedSize());
        }
        if (mode == 2 && bucket.rootRecord != null) {
            TreeNode root = TreeNode.FACTORY.buildNode(bucket.rootRecord, null);
            if (root != null) {
                root.setChildren(nodes);
                nodes = new ArrayList<>();
                nodes.add(root);
            }
        }
        group.setResults(nodes);
        return group;
    }
}
