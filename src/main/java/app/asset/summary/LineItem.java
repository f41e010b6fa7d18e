package app.asset.summary;

/**
 * Has no fields, so every instance carries nothing but its type.
 */
public final class LineItem {

    /**
     * Khởi tạo một instance của class [LineItem]
     */
    public LineItem() {
    }
}
