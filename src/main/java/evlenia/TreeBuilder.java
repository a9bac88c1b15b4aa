/*
 * Builds a map from bytecode instruction nodes to coverage instructions while a caller walks a
 * method. startNode creates each Instruction, links it from the previous one when control falls
 * through, and binds the queued labels to it. addItem queues labels and breaks the fall-through
 * chain at labels that are not successors. Jumps whose target label may not be bound yet are
 * recorded with defer and linked only in build, so build must run after every node has been
 * started.
 */
package evlenia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jacoco.core.internal.analysis.Instruction;
import org.jacoco.core.internal.flow.LabelInfo;
import org.objectweb.asm.Label;
import org.objectweb.asm.tree.AbstractInsnNode;

public class TreeBuilder {
    public final boolean[] flags;
    public Instruction current = null;
    /**
     * Passed to each new Instruction; it stays -1 until setDepth is called.
     */
    public int depth = -1;

    public final Map<AbstractInsnNode, Instruction> nodes;
    public final List<Label> pendingItems;
    public final List<Pending> deferred;

    public TreeBuilder(boolean[] flags) {
        this.flags = flags;
        this.nodes = new HashMap<>();
        this.pendingItems = new ArrayList<>(2);
        this.deferred = new ArrayList<>();
    }

    public Map<AbstractInsnNode, Instruction> build() {
        for (Pending pending : deferred) {
            pending.apply();
        }
        return nodes;
    }

    public void addItem(Label item) {
        pendingItems.add(item);
        if (!LabelInfo.isSuccessor(item)) {
            clearCurrent();
        }
    }

    public void startNode(AbstractInsnNode key) {
        Instruction node = new Instruction(depth);
        int count = pendingItems.size();
        if (count > 0) {
            // Every label queued since the last node now points at the new node; clearing the list
            // afterwards keeps each label bound to one node only.
            for (int i = count - 1; i >= 0; i--) {
                LabelInfo.setInstruction(pendingItems.get(i), node);
            }
            pendingItems.clear();
        }
        // A null current means there is no node yet or the previous one does not fall through, so
        // no branch is added.
        if (current != null) {
            current.addBranch(node, 0);
        }
        current = node;
        nodes.put(key, node);
    }

    public void resolve(int index, int errorCode) {
        // The branch counts as allowed only when a flags array exists and its entry at index is
        // true; a null array gives false.
        boolean allowed = flags != null && flags[index];
        current.addBranch(allowed, errorCode);
    }

    public void clearCurrent() {
        current = null;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * Captures current now, because the label's target instruction may only exist after later
     * nodes are started.
     */
    public void defer(Label item, int errorCode) {
        deferred.add(new Pending(current, item, errorCode));
    }

    public static class Pending {
        public final Instruction node;
        public final Label item;
        public final int index;

        public Pending(Instruction node, Label item, int index) {
            this.node = node;
            this.item = item;
            this.index = index;
        }

        /**
         * Looks up the instruction bound to the label at build time and adds it as a branch of the
         * captured node.
         */
        public void apply() {
            node.addBranch(LabelInfo.getInstruction(item), index);
        }
    }
}
