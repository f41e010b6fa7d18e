package app.asset.summary

/**
 * Header row of the asset detail: the asset's name over its id; expanded while the general
 * information rows are shown below it.
 */
class AssetHeaderItem(assetId: Any?, assetName: String?, isExpanded: Boolean) {
    @JvmField
    var title: String? = assetName

    @JvmField
    var content: String? = assetId?.toString()

    @JvmField
    var expanded: Boolean = isExpanded
}
