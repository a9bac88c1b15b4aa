package evlenia;

import java.util.Collections;
import java.util.List;

/** Orders ItemTree's date groups: a group's files newest first, the group dated by its newest file, then the groups newest first. */
public final class NodeProcessor {
    public void process(Download group) {
        finish(group.subItems);
        if (group.subItems != null && !group.subItems.isEmpty()) {
            group.startTime = group.subItems.get(0).startTime;
        }
    }

    public void finish(List<Download> nodes) {
        if (nodes != null) {
            Collections.sort(nodes, (a, b) -> Long.compare(b.startTime, a.startTime));
        }
    }
}
