/*
 * Regroups, in place, the entries of the first blueprint in a list whose code is 1006 into two new
 * group entries. One group holds entries whose lowercased name contains a decoded search string,
 * and the other holds all remaining entries. Each member's weight and size are added onto its
 * group, and the member's depth is set to 1. The root's entry list is then cleared and refilled
 * with only the groups whose weight is positive, matching group first. A null list, no code-1006
 * blueprint, or null or empty entries leave everything untouched.
 */
package evlenia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class ConversationSorter {

    /**
     * Shared stateless instance, so callers need not construct their own Sorter.
     */
    @NotNull
    public static final Sorter sorter = new Sorter();

    public static final class Sorter {
        public final void sort(@Nullable ArrayList<Blueprint> blueprints) {
            Blueprint root = null;
            if (blueprints == null) {
                return;
            }
            // Use the first blueprint with code 1006
            Iterator localIterator = blueprints.iterator();
            // Only the first match becomes the root; later blueprints with code 1006 are ignored.
            while(localIterator.hasNext()) {
                Blueprint item = (Blueprint)localIterator.next();
                if (item.getCode() == 1006) {
                    root = item;
                    break;
                }
            }

            if (root == null) {
                return;
            }
            if ((root.getEntries()!=null) && (!root.getEntries().isEmpty())) {
                // Group for entries whose name matches, tagged with type 10061 and level 105; its
                // children list must be non-null for members to be attached.
                BlueprintEntry moats = new BlueprintEntry();
                moats.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                moats.setDescription(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                moats.setIconUrl(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                moats.setSummaryText(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                moats.setTypeId(10061);
                moats.setLevel(105);
                moats.setChildren(new ArrayList());

                // Catch-all group for every entry that does not match, including entries with a
                // null name, tagged with type 10062.
                BlueprintEntry moatsLeft = new BlueprintEntry();
                moatsLeft.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                moatsLeft.setDescription(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                moatsLeft.setTypeId(10062);
                moatsLeft.setLevel(105);
                moatsLeft.setChildren(new ArrayList());


                //Now separate entries into moats and others
                for( BlueprintEntry item1 : root.getEntries()){
                    // Defaults to false, so an entry with a null name always lands in the
                    // catch-all group.
                    boolean contained = false;
                    if (item1.getName()!=null) {
                        String targetEntry = item1.getName().toLowerCase(Locale.ROOT);
                       // The search string is decoded and lowercased again for every entry, and
                       // both sides use Locale.ROOT so the match does not depend on the device
                       // locale.
                       String desired = ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}).toLowerCase(Locale.ROOT);

                       contained = targetEntry != null && (StringSplitter.contains(targetEntry, desired, false, 2, null));
                    }
                    if (contained) {
                        item1.setDepth(1);
                        // Sizes accumulate per group; for example, two matching entries of size 10
                        // and 5 raise the matching group's size by 15.
                        moats.setWeight(moats.getWeight() + item1.getWeight());
                        moats.setSize(moats.getSize() + item1.getSize());
                        if(moats.getChildren()!=null) {
                            moats.getChildren().add(item1);
                        }
                    } else {
                        item1.setDepth(1);
                        moatsLeft.setWeight(moatsLeft.getWeight() + item1.getWeight());
                        moatsLeft.setSize(moatsLeft.getSize() + item1.getSize());
                        if(moatsLeft.getChildren()!=null) {
                            moatsLeft.getChildren().add(item1);
                        }
                    }
                }
                // Clearing happens only after the loop has finished reading the same list. The
                // original entries stay reachable as children of the groups.
                if(root.getEntries() !=null) {
                    root.getEntries().clear();
                }
                //Add back the groups that have weight
                if (moats.getWeight()>0) {
                    if(root.getEntries() !=null) {
                        root.getEntries().add(moats);
                    }
                }
                if(moatsLeft.getWeight()>0) {
                    if(root.getEntries() !=null) {
                        root.getEntries().add(moatsLeft);
                    }
                }
            }
        }
    }
}
