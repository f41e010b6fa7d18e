package app.asset.summary;

/**
 * Class bao itemMaintainTitle
 */
public final class MaintainTitleWrapper {
    // region Properties

    /**
     * Dữ liệu bảo trì
     */
    public final ExpandableTitleItem item;
    // endregion

    // region Constructor

    /**
     * Khởi tạo một instance của class [MaintainTitleWrapper]
     */
    public MaintainTitleWrapper(
        ExpandableTitleItem itemMaintainTitle
    ) {
        // The reference is stored as passed and is final, so later clicks use this same item.
        this.item = itemMaintainTitle;
    }

    // endregion
}
