/*
 * Builds a filtered copy of an HTML tree by walking the source with DiffVisitor. The visitor
 * copies each element the allow list keeps, through pruneTree, with only accepted and required
 * attributes. It copies all text, and copies data content whose parent is kept. Each dropped
 * element, refused attribute and unhandled item adds one edit. mergeNode returns the copy.
 * isUnchanged and isEmptyTree build a copy only to count edits, and combine that count with
 * recorded parse errors.
 */
package evlenia;

import java.util.List;

public class HtmlSanitizer {
    public AllowList nodeFilter;

    public HtmlSanitizer(AllowList nodeFilter) {
        // Every keep and attribute decision reads this filter, so it is checked up front.
        Validation.notNull(nodeFilter);
        this.nodeFilter = nodeFilter;
    }

    /**
     * Performs the cleaning process and returns a clean document.
     * @param dirtyTree document tree to clean
     * @return cleaned document
     */
    public HtmlDocument mergeNode(HtmlDocument dirtyTree) {
        Validation.notNull(dirtyTree);
        HtmlDocument clean = HtmlDocument.create(dirtyTree.getLocation());
        // A document without a root element yields an empty copy with the same location.
        if (dirtyTree.getRootElement() != null)
            computeDiff(dirtyTree.getRootElement(), clean.getRootElement());
        return clean;
    }

    /**
     * Determines if the input document tree is 'clean' and has no errors, without modification.
     * @param dirtyTree document tree to test
     * @return true if no elements were stripped and document has no errors
     */
    public boolean isUnchanged(HtmlDocument dirtyTree) {
        Validation.notNull(dirtyTree);
        HtmlDocument clean = HtmlDocument.create(dirtyTree.getLocation());
        int numDiffNodes = computeDiff(dirtyTree.getRootElement(), clean.getRootElement());
        // Parse errors recorded in the document's settings make the result false even when no node
        // was dropped.
        return numDiffNodes == 0 && dirtyTree.getSettings().getErrors().isEmpty();
    }

    /**
     * Determines if the input fragment is 'clean' and has no errors, without modification.
     * @param dirtyFragment fragment to test
     * @return true if no elements were stripped and the fragment parsed without errors
     */
    public boolean isEmptyTree(String dirtyFragment) {
        HtmlDocument reference = HtmlDocument.create("");
        HtmlDocument clean = HtmlDocument.create("");
        List<TreeItem> nodes;
        ErrorTracker errorList = ErrorTracker.tracking(1);
        // The fragment is parsed in the context of clean's root element. The parsed nodes are then
        // inserted at index 0 so that the walk below sees them.
        nodes = HtmlParser.parseFragment(dirtyFragment, clean.getRootElement(), "", errorList);
        clean.getRootElement().insertChildren(0, nodes);
        // Here the parsed tree is the source and the empty reference receives the copy; only the
        // edit count matters.
        int numDiffNodes = computeDiff(clean.getRootElement(), reference.getRootElement());
        return numDiffNodes == 0 && errorList.isEmpty();
    }

    /**
     * The visitor's enter and exit calls over original fill current, and the accumulated edit
     * count is returned.
     */
    public final int computeDiff(TreeNode original, TreeNode current) {
        DiffVisitor diffVisitor = new DiffVisitor(original, current);
        TreeWalker.walk(diffVisitor, original);
        return DiffVisitor.getEditCount(diffVisitor);
    }

    public static AllowList accessNodeFilter(HtmlSanitizer sanitizer) {
        return sanitizer.nodeFilter;
    }

    public static PruneResult accessPruneTree(HtmlSanitizer sanitizer, TreeNode element) {
        return sanitizer.pruneTree(element);
    }

    /**
     * current tracks the copy-side node that matches the walk's position. editCount sums dropped
     * elements, refused attributes and unhandled items.
     */
    public final class DiffVisitor implements TreeVisitor {
        public final TreeNode original;
        public TreeNode current;
        public int editCount = 0;

        public DiffVisitor(TreeNode original, TreeNode current) {
            this.original = original;
            this.current = current;
        }

        public static int getEditCount(DiffVisitor visitor) {
            return visitor.editCount;
        }

        @Override
        public void enter(TreeItem item, int depth) {
            // A dropped element is not copied and current stays where it is. Its text and kept
            // descendants are therefore appended to the nearest kept ancestor's copy. The walk's
            // root is not counted as an edit.
            if (item instanceof TreeNode) {
                TreeNode element = (TreeNode) item;
                if (HtmlSanitizer.accessNodeFilter(HtmlSanitizer.this).keeps(element.getTagKey())) {
                    PruneResult prune = HtmlSanitizer.accessPruneTree(HtmlSanitizer.this, element);
                    TreeNode destChild = prune.tree;
                    current.appendChild(destChild);
                    editCount += prune.removedCount;
                    current = destChild; // descend
                } else if (item != original)
                    editCount++;
            } else if (item instanceof TextItem) {
                TextItem sourceText = (TextItem) item;
                // Text is copied whatever its parent is, including text under dropped elements.
                TextItem clone = new TextItem(sourceText.getWholeText());
                current.appendChild(clone);
            } else if (item instanceof DataItem && HtmlSanitizer.accessNodeFilter(HtmlSanitizer.this).keeps(item.getParent().getNodeName())) {
                // Data reaches this point only when its parent's name is kept; otherwise it falls
                // to the last branch and counts as one edit.
                DataItem sourceData = (DataItem) item;
                DataItem sourceDataClone = new DataItem(sourceData.getWholeData());
                current.appendChild(sourceDataClone);
            } else // any other item counts as an edit
                editCount++;
        }

        @Override
        public void exit(TreeItem item, int depth) {
            // Only kept elements moved current down in enter, so only they move it back up.
            if (item instanceof TreeNode && HtmlSanitizer.accessNodeFilter(HtmlSanitizer.this).keeps((item).getNodeName()))
                current = current.getParent(); // move back up to the parent
        }
    }

    /**
     * Pairs the attribute-pruned copy of one element with the number of its attributes that were
     * refused.
     */
    public static class PruneResult {
        public TreeNode tree;
        public int removedCount;

        public PruneResult(TreeNode tree, int removedCount) {
            this.tree = tree;
            this.removedCount = removedCount;
        }
    }

    public final PruneResult pruneTree(TreeNode element) {
        String sourceTagName = element.getTagName();
        AttributeSet attrs = new AttributeSet();
        // The copy gets a normalized tag name and starts with no children; the visitor appends the
        // children later.
        TreeNode dest = new TreeNode(NameNormalizer.normalize(sourceTagName), element.getLocation(), attrs);
        int numDiscarded = 0;
        for (NodeAttribute attribute : element.getAttributes()) {
            if (nodeFilter.accepts(sourceTagName, element, attribute))
                attrs.add(attribute);
            else
                numDiscarded++;
        }
        // Required attributes are added after filtering and are not counted. If two of three
        // attributes are accepted, removedCount is 1.
        attrs.addAll(nodeFilter.requiredAttributes(sourceTagName));
        return new PruneResult(dest, numDiscarded);
    }

}
