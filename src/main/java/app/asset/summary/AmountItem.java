package app.asset.summary;

public final class AmountItem {
    // region Properties
    /**
     * Số lượng
     */
    public int count;

    /**
     * Trạng thái mở rộng
     */
    public boolean expanded;

    // endregion

    /**
     * Khởi tạo một instance của class [AmountItem]
     *
     * @param count số lượng
     * @param expanded trạng thái mở rộng
     * @param mask cờ giá trị mặc định (bit 2: expanded = false)
     */
    public AmountItem(
        int count,
        boolean expanded,
        int mask
    ) {
        this.count = count;
        // The value 2 bit in mask forces expanded to false. For example, mask 2 with true gives
        // false, while mask 0 keeps true.
        this.expanded = (mask & 2) != 0 ? false : expanded;
    }
}
