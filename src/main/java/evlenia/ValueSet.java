package evlenia;

import java.util.ArrayList;
import java.util.List;

public final class ValueSet {
    public final CacheNode key;
    public final boolean[] flags;
    public final List<JumpInsn> members;

    public ValueSet(CacheNode key, int nLocals, JumpInsn index) {
        this.key = key;
        this.flags = new boolean[nLocals];
        this.members = new ArrayList<JumpInsn>();
        this.members.add(index);
    }

    public boolean merge(ValueSet other) {
        boolean changed = false;
        for (int i = 0; i < this.flags.length; ++i) {
            if (!other.flags[i] || this.flags[i]) continue;
            this.flags[i] = true;
            changed = true;
        }
        if (other.key == this.key) {
            for (int i = 0; i < other.members.size(); ++i) {
                JumpInsn jump = other.members.get(i);
                if (this.members.contains(jump)) continue;
                this.members.add(jump);
                changed = true;
            }
        }
        return changed;
    }

    public ValueSet(ValueSet copy) {
        this.key = copy.key;
        this.flags = copy.flags.clone();
        this.members = new ArrayList<JumpInsn>(copy.members);
    }
}
