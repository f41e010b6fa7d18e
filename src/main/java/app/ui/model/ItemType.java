/*
 * Row kinds for the list adapters, each carrying the int code used as the RecyclerView view type.
 */
package app.ui.model;

public enum ItemType {
    LOADING(0),
    CONTENT(1),
    ADD_ITEM(2);

    public final int code;

    private ItemType(int code) {
        this.code = code;
    }
}
