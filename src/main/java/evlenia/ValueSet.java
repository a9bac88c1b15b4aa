/*
 * Ties a label to one boolean flag per local slot and to a list of jump instructions. merge folds
 * another set into this one and returns whether anything changed, and the copy constructor gives
 * an independent copy for further merging.
 */
package evlenia;

import java.util.ArrayList;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;

import java.util.List;

public final class ValueSet {
    public final LabelNode key;
    public final boolean[] flags;
    public final List<JumpInsnNode> members;

    public ValueSet(LabelNode key, int nLocals, JumpInsnNode index) {
        this.key = key;
        this.flags = new boolean[nLocals];
        this.members = new ArrayList<JumpInsnNode>();
        this.members.add(index);
    }

    /**
     * Flags are ORed in: for example [T,F,F] merged with [F,T,F] becomes [T,T,F] and returns true.
     * Jumps are added only when both keys are the same object, and duplicates are skipped.
     * other.flags must be at least as long as this.flags, or an ArrayIndexOutOfBoundsException is
     * thrown.
     */
    public boolean merge(ValueSet other) {
        boolean changed = false;
        for (int i = 0; i < this.flags.length; ++i) {
            if (!other.flags[i] || this.flags[i]) continue;
            this.flags[i] = true;
            changed = true;
        }
        if (other.key == this.key) {
            for (int i = 0; i < other.members.size(); ++i) {
                JumpInsnNode jump = other.members.get(i);
                if (this.members.contains(jump)) continue;
                this.members.add(jump);
                changed = true;
            }
        }
        return changed;
    }

    /**
     * The flag array and the list are copied, so merging into the copy does not affect the source;
     * the label and jump nodes are shared between them.
     */
    public ValueSet(ValueSet copy) {
        this.key = copy.key;
        this.flags = copy.flags.clone();
        this.members = new ArrayList<JumpInsnNode>(copy.members);
    }
}
