/*
 * Holds six cell bindings in a fixed order; every field is final and is set once.
 */
package evlenia;

/** The six cells of the weather grid NineGridHelper fills. */
public class GridHolder {
    public final CellBinding firstItem;
    public final CellBinding secondItem;
    public final CellBinding thirdItem;
    public final CellBinding fourthItem;
    public final CellBinding fifthItem;
    public final CellBinding sixthItem;

    /**
     * The arguments map in order onto the fields, and none is checked for null.
     */
    public GridHolder(CellBinding firstItem, CellBinding secondItem, CellBinding thirdItem,
                      CellBinding fourthItem, CellBinding fifthItem, CellBinding sixthItem) {
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
    }
}
