/*
 * Holds a start, an end and an optional middle CacheNode, a label, and two ProviderInfo lists, and
 * replays them into a BoundsWriter. applyTo writes the bounds first, then all primary items, then
 * all secondary items; setStyle rewrites the flags of every item.
 */
package evlenia;

import java.util.List;

public class ResultBounds {
    public CacheNode endBound;
    public String label;

    public CacheNode middleBound;
    public List<ProviderInfo> primaryItems;
    public List<ProviderInfo> secondaryItems;

    public CacheNode startBound;

    public ResultBounds(CacheNode startBound, CacheNode endBound, CacheNode middleBound, String label) {
        this.startBound = startBound;
        this.endBound = endBound;
        this.middleBound = middleBound;
        this.label = label;
    }

    public void applyTo(BoundsWriter writer) {
        // startBound and endBound must be non-null here, while a null middleBound is passed on as
        // null.
        writer.writeBounds(this.startBound.getCacheValue(), this.endBound.getCacheValue(), this.middleBound == null ? null : this.middleBound.getCacheValue(), this.label);
        if (this.primaryItems != null) {
            int size = this.primaryItems.size();
            for (int i = 0; i < size; i++) {
                ProviderInfo providerInformation = this.primaryItems.get(i);
                // Each item receives whatever addItem returns; true marks primary items and false
                // secondary ones.
                providerInformation.accept(writer.addItem(providerInformation.flags, providerInformation.path, providerInformation.desc, true));
            }
        }
        if (this.secondaryItems != null) {
            int size2 = this.secondaryItems.size();
            for (int i2 = 0; i2 < size2; i2++) {
                ProviderInfo providerInformation2 = this.secondaryItems.get(i2);
                providerInformation2.accept(writer.addItem(providerInformation2.flags, providerInformation2.path, providerInformation2.desc, false));
            }
        }
    }

    public void setStyle(int style) {
        // Shifts style above the low 8 bits and ORs in the fixed 1107296256, giving every item the
        // same value; for style 3 that is 768 | 1107296256 = 1107297024.
        int flags = style << 8 | 1107296256;
        if (this.primaryItems != null) {
            int size = this.primaryItems.size();
            for (int i = 0; i < size; i++) {
                this.primaryItems.get(i).flags = flags;
            }
        }
        if (this.secondaryItems != null) {
            int size2 = this.secondaryItems.size();
            for (int i2 = 0; i2 < size2; i2++) {
                this.secondaryItems.get(i2).flags = flags;
            }
        }
    }
}
