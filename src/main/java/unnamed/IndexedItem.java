/*
 * Holds a position index for an item owned by a TileLayer. The index starts at -1, and reset()
 * sets it back to -1. clone() builds a new item with the same owner and copies the index through
 * copyTo.
 */
package unnamed;

public class IndexedItem {
    private TileLayer owner;
    private int index;

    public IndexedItem(TileLayer owner) {
        super();
        this.owner = owner;
        this.index = -1;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public void copyTo(IndexedItem target) {
        target.index = this.index;
    }

    public final TileLayer getOwner() {
        return this.owner;
    }

    public void reset() {
        this.index = -1;
    }

    @Override 
    protected Object clone() {
        IndexedItem copy = new IndexedItem(this.owner);
        this.copyTo(copy);
        return copy;
    }
}
