package app.ui.model;

public class ListItem {
    public transient int viewType;

    // bit 0 of defaults selects CONTENT as the view type
    public ListItem(int viewType, int defaults) {
        int resolvedType = (defaults & 1) != 0 ? ItemType.CONTENT.code : viewType;
        this.viewType = resolvedType;
    }

    /**
     * Bit 0 is set, so the view type is always CONTENT.
     */
    public ListItem() {
        this(0, 1);
    }
}
