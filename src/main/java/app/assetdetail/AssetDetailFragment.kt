/*
 * Shows one asset's details as a single scrolling list, with expandable maintenance and
 * custom-field sections. The asset travels in the fragment arguments as a JSON string, and
 * onViewCreated turns it back into an AssetItem. onViewCreated then registers a row type for each
 * item class on one MultiTypeAdapter and calls onRefreshData, which clears the lists and asks the
 * presenter to load the asset by its code. The presenter answers through showInfo, which appends
 * rows to the shared items list in a fixed order. It then calls notifyDataSetChanged once at the
 * end, so the list is redrawn in a single pass.
 */
package app.assetdetail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.Presenter
import app.ui.base.SwipeRefreshFragment
import app.allocation.enums.CycleType
import app.allocation.maintenance.MaintenanceType as MaintainType
import app.allocation.process.AssetDetail
import app.allocation.process.AssetItem
import app.allocation.process.AttributeSectionType
import app.asset.summary.AmountDelegate
import app.asset.summary.AmountItem
import app.asset.summary.AssetHeaderItem
import app.asset.summary.ExpandDelegate
import app.asset.summary.ExpandableGroupItem
import app.asset.summary.ExpandableTitleAdapter
import app.asset.summary.ExpandableTitleItem
import app.asset.summary.LineDelegate
import app.asset.summary.LineItem
import app.asset.summary.MaintainTitleAdapter
import app.asset.summary.MaintainTitleWrapper
import app.asset.summary.StatusAdapter
import app.asset.summary.StatusItem
import app.asset.summary.TitleContentAdapter
import app.asset.summary.TitleContentItem
import app.asset.summary.TitleStatusDelegate
import app.asset.summary.TitleValueAdapter
import app.asset.summary.TitleValueItem
import app.assetdetail.formatNumber
import app.assetdetail.onClick
import app.assetdetail.safeToObject
import app.assetdetail.toDate
import app.assetdetail.toDateStr
import app.assetdetail.toJson
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.android.synthetic.main.fragment_asset_detail.*
import androidx.core.os.bundleOf
import vn.com.cyretro.amisasset.R

/**
 * Màn hình chi tiết tài sản
 */
class AssetDetailFragment : SwipeRefreshFragment(), AssetInfoView {

    /**
     * Set only in onViewCreated from the KEY_DATA argument; it stays null when the argument is
     * missing, empty or cannot be parsed, and then loadInfo receives a null asset code.
     */
    private var asset: AssetItem? = null
    @JvmField val items = arrayListOf<Any>()
    /**
     * Gets one StatusItem per maintenance record in showInfo and is emptied on every refresh, so
     * records from an earlier load never pile up.
     */
    @JvmField val maintenanceItems = arrayListOf<Any>()
    /**
     * Holds the six general-information rows (type, purchase date, contract, supplier, serial,
     * specification) that showInfo builds; it is cleared on every refresh together with items.
     */
    @JvmField val infoItems = arrayListOf<Any>()
    /**
     * Must be assigned in onViewCreated before onRefreshData runs, because onRefreshData calls
     * notifyDataSetChanged on it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MultiTypeAdapter

    companion object {

        /**
         * args
         */
        private const val KEY_DATA = "KEY_DATA"

        /**
         * Tạo arguments cho fragment
         *
         * @param asset asset
         */
        @JvmStatic
        fun createArguments(asset: AssetItem): Bundle {
            // The asset is stored as a JSON String so the Bundle needs no Parcelable;
            // onViewCreated reads it back under the same KEY_DATA key with safeToObject.
            val json = asset.toJson()
            return bundleOf(KEY_DATA to json)
        }

        /**
         * Vị trí cuộn hiện tại của danh sách
         *
         * @param fragment fragment
         */
        @JvmStatic
        fun getScrollPosition(fragment: AssetDetailFragment): Int {
            // Reads the list through the view, so it works only while this fragment's view exists.
            // The cast assumes the RecyclerView uses a LinearLayoutManager, and any other manager
            // or a null one makes it throw.
            val layoutManager = fragment.rvInfoAsset.layoutManager as LinearLayoutManager
            // Returns the adapter index of the topmost visible row, or RecyclerView.NO_POSITION
            // (-1) when no row is laid out, for example right after a refresh has cleared items.
            return layoutManager.findFirstVisibleItemPosition()
        }
    }

    /**
     * Order matters here: the asset is parsed first, the adapter is built and attached next, and
     * only then does onRefreshData run, since it touches both the adapter and asset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val json = arguments?.getString(KEY_DATA)
        // A null argument and an empty string are treated alike, so both leave asset null without
        // trying to parse.
        asset = if (json.isNullOrEmpty()) {
            null
        } else {
            json.safeToObject(AssetItem::class.java)
        }
        // The adapter keeps the items list itself rather than a copy, which is why later code
        // mutates items and then calls notifyDataSetChanged.
        adapter = MultiTypeAdapter(items)
        // Each item class is bound to one delegate; any object added to items whose class is not
        // registered here cannot be shown by MultiTypeAdapter, so every row class used in showInfo
        // needs an entry.
        adapter.register(
                AssetHeaderItem::class.java,
                ExpandableTitleAdapter(ToggleItemListener(this@AssetDetailFragment))
        )
        adapter.register(
                TitleContentItem::class.java,
                TitleContentAdapter()
        )
        adapter.register(
                LineItem::class.java,
                LineDelegate()
        )
        // The wrapper row gets a listener that holds this fragment, and showInfo builds one
        // wrapper around each maintenance header.
        adapter.register(
                MaintainTitleWrapper::class.java,
                ExpandDelegate(ExpandCollapseListener(this@AssetDetailFragment))
        )
        // The amount row carries the maintenance record total computed in showInfo; its listener
        // also holds a reference to this fragment.
        adapter.register(
                AmountItem::class.java,
                AmountDelegate(ToggleSectionListener(this@AssetDetailFragment))
        )
        adapter.register(
                ExpandableTitleItem::class.java,
                MaintainTitleAdapter(null, 1)
        )
        // Custom-field sections from showInfo are ExpandableGroupItem rows, so they are drawn by
        // this delegate with its own toggle listener.
        adapter.register(
                ExpandableGroupItem::class.java,
                TitleStatusDelegate(ToggleSingleListener(this@AssetDetailFragment))
        )
        adapter.register(
                StatusItem::class.java,
                StatusAdapter()
        )
        adapter.register(
                TitleValueItem::class.java,
                TitleValueAdapter()
        )
        // Attached before onRefreshData so the clear-and-notify in that method reaches a live
        // adapter.
        rvInfoAsset.adapter = adapter
        // Tells RecyclerView that adapter changes do not resize the RecyclerView itself, so it can
        // skip a full layout of its parent.
        rvInfoAsset.setHasFixedSize(true)
        // Triggers the first load; the result comes back later through showInfo.
        onRefreshData()

        /*scroll list*/
        rvInfoAsset.addOnScrollListener(ArrowScrollListener(this))

        /*click show item top list*/
        cvArrowTop.onClick(HideArrowClickListener(this))
    }

    /**
     * Layout that holds rvInfoAsset and cvArrowTop, which onViewCreated reads through the
     * synthetic view imports.
     */
    override fun
            /*return res*/
            getLayoutId() = R.layout.fragment_asset_detail

    override fun
            /**
             * Asks the base fragment to show a header bar, which takes the back icon and title
             * given by the next overrides.
             */
            hasHeader() = true

    override fun
            /*return back*/
            getLeftIconRes() = R.drawable.ic_nav_back

    override fun
            /*return title*/
            getTitleRes() = R.string.title_asset_info

    /**
     * The back icon behaves like the system back button on the host activity.
     */
    override fun
            /*click back*/
            onLeftIconClick() = requireHostActivity().onBackPressed()

    /**
     * The presenter is created here; onRefreshData later gets it with requirePresenter as an
     * AssetInfoContract.
     */
    override fun
            /*start presenter*/
            createPresenter(): Presenter<*> = AssetInfoPresenter()

    override fun
            /*refresh*/
            onRefreshData() {
        // items is cleared and the adapter told at once, so the old rows vanish before the new
        // load starts.
        items.clear()
        adapter.notifyDataSetChanged()
        // The side lists are cleared too, because showInfo only appends; without this a second
        // refresh would double every entry.
        maintenanceItems.clear()
        infoItems.clear()
        // Passes a null code when asset is null; what loadInfo does then is up to the presenter.
        requirePresenter<AssetInfoContract>().loadInfo(asset?.assetCode)
    }

    /**
     * Builds the whole list in a fixed order: separator, asset header, warranty rows, then one
     * block per maintenance detail and one per custom-field section. It assumes the lists were
     * cleared by onRefreshData, since it only appends.
     */
    override fun
            /*get content assets*/
            showInfo(assetDetail: AssetDetail?) {
        // An asset with no lines (null or empty list) leaves info null and the rows blank.
        val info = assetDetail?.assets?.firstOrNull()
        // LineItem rows act as dividers between sections; the same pattern follows each block
        // below.
        items.add(LineItem())
        /*info header*/
        items.add(
                AssetHeaderItem(
                        assetId = info?.assetID,
                        assetName = info?.assetName,
                        isExpanded = false
                )
        )

        /*general information*/
        infoItems.add(
                TitleContentItem(
                        getString(R.string.title_asset_info_asset_type),
                        info?.assetTypeName
                )
        )
        // toDate and toDateStr are applied to a value that may be null, because info itself may be
        // null.
        infoItems.add(
                TitleContentItem(
                        getString(R.string.title_asset_info_purchase),
                        info?.purchaseDate.toDate().toDateStr()
                )
        )
        infoItems.add(
                TitleContentItem(
                        getString(R.string.title_number_contract),
                        info?.contractNumber
                )
        )
        infoItems.add(
                TitleContentItem(
                        getString(R.string.title_supplier),
                        info?.supplier
                )
        )
        infoItems.add(
                TitleContentItem(
                        getString(R.string.title_serial),
                        info?.serialNumber
                )
        )
        infoItems.add(
                TitleContentItem(
                        getString(R.string.title_specification),
                        info?.specification
                )
        )
        items.add(LineItem())

        /*event on assets*/
        var totalRecord = 0
        // Null counts add nothing: records with counts 2, null and 3 give totalRecord 5, and a
        // null record list gives 0.
        assetDetail?.maintenanceRecords?.forEach {
            totalRecord += it.count ?: 0
        }
        // A second pass over the same records turns each one into a StatusItem that copies its
        // status, location, employee, department and count.
        assetDetail?.maintenanceRecords?.forEach {
            maintenanceItems.add(
                    StatusItem(
                            it.status,
                            it.location,
                            it.employeeName,
                            it.departmentName, null,
                            it.count, 16
                    )
            )
        }
        // The total from the first pass is shown on this row, which registers
        // ToggleSectionListener above.
        items.add(AmountItem(totalRecord, false, 2))
        items.add(LineItem())

        /*warranty period*/
        items.add(
                TitleValueItem(
                        getString(R.string.warranty_period),
                        info?.warrantyPeriod
                )
        )
        items.add(
                TitleValueItem(
                        getString(R.string.title_asset_info_warranty_expired_date),
                        info?.warrantyExpiredDate.toDate().toDateStr()
                )
        )
        // The warranty condition is looked up by key in the map form of info; a missing key, a
        // null value or a null info all give null content.
        items.add(
                TitleValueItem(
                        getString(R.string.title_asset_info_warranty_condition),
                        info?.toMap()
                                ?.get("warrantyCondition")?.toString()
                )
        )
        items.add(LineItem())

        // Each maintenance detail adds four kinds of rows in a fixed order: its title, its
        // collapsed rows, a wrapper around the title and a divider.
        assetDetail?.maintainDetails?.forEach {
            val child = it
            val collapse = ExpandableTitleItem(
                    child.description, false, null, null, 14
            )
            // For CycleType.ANY the cycle is the formatted repeat number plus the unit's label,
            // such as the formatted 3 followed by the label of a monthly unit; for any other type
            // it is just that type's label. A null unit or type gives an empty string.
            val cycle = if (child.repeatTypeEnum == CycleType.ANY) {
                when (val unit = child.repeatOptionNumberEnum) {
                    null -> ""
                    else -> "${child.repeatOptionNumber.formatNumber()} ${getString(unit.labelRes)}"
                }
            } else {
                when (val type = child.repeatTypeEnum) {
                    null -> ""
                    else -> getString(type.labelRes)
                }
            }
            // Each branch fills both lists of the same title item: listCollapse holds the short
            // summary and listExpand the full detail. A value not matched here, including null,
            // leaves both lists as the title item was built.
            when (child.maintainTypeEnum) {
                // Time-based maintenance: the summary has the last and next dates; the full view
                // adds the start date and the cycle before them.
                MaintainType.TIME -> {
                    /*collapse item*/
                    collapse.listCollapse = arrayListOf<Any>(
                            TitleContentItem(
                                    getString(
                                            R.string.title_info_asset_maintain_by_time_latest
                                    ),
                                    child.lastMaintainDate.toDate().toDateStr()
                            ),
                            TitleContentItem(
                                    getString(
                                            R.string.title_info_asset_maintain_by_time_next_bias
                                    ),
                                    child.nextMaintainDate.toDate().toDateStr()
                            )
                    )
                    /*expand item*/
                    collapse.listExpand = arrayListOf<Any>(
                            TitleContentItem(
                                    getString(
                                            R.string.title_info_asset_maintain_by_time_start
                                    ),
                                    child.startMaintainDate.toDate().toDateStr()
                            ),
                            TitleContentItem(
                                    getString(R.string.title_info_asset_maintain_by_time_cycle),
                                    cycle
                            ),
                            TitleContentItem(
                                    getString(
                                            R.string.title_info_asset_maintain_by_time_latest
                                    ),
                                    child.lastMaintainDate.toDate().toDateStr()
                            ),
                            TitleContentItem(
                                    getString(
                                            R.string.title_info_asset_maintain_by_time_next_bias
                                    ),
                                    child.nextMaintainDate.toDate().toDateStr()
                            )
                    )
                }
                // Maintenance by quantity: each value is formatted and followed by unitName, so a
                // lastQuantity of 1200 with unit "km" reads as the formatted 1200 then "km". A
                // null quantity gives null content rather than a bare unit.
                MaintainType.WATTAGE -> {
                    /*collapse item*/
                    collapse.listCollapse = arrayListOf<Any>(
                            TitleContentItem(
                                    getString(
                                            R.string.title_info_asset_maintain_by_wattage_latest),
                                    when (child.lastQuantity) {
                                        // Checking for null first keeps text such as "null km"
                                        // from appearing.
                                        null -> null
                                        else -> "${child.lastQuantity.formatNumber()} ${child.unitName}"
                                    }
                            ),
                            TitleContentItem(
                                    getString(R.string.title_info_asset_maintain_by_wattage_next_bias),
                                    when (child.nextQuantity) {
                                        null -> null
                                        else -> "${child.nextQuantity.formatNumber()} ${child.unitName}"
                                    }
                            )
                    )
                    /*expand item*/
                    collapse.listExpand = arrayListOf<Any>(
                            TitleContentItem(
                                    getString(R.string.title_info_asset_maintain_by_wattage_first),
                                    when (child.quantityStart) {
                                        null -> null
                                        else -> "${child.quantityStart.formatNumber()} ${child.unitName}"
                                    }
                            ),
                            TitleContentItem(
                                    getString(
                                            R.string.title_info_asset_maintain_by_wattage_latest),
                                    when (child.lastQuantity) {
                                        null -> null
                                        else -> "${child.lastQuantity.formatNumber()} ${child.unitName}"
                                    }
                            ),
                            TitleContentItem(
                                    getString(R.string.title_info_asset_maintain_by_wattage_current),
                                    when (child.quantity) {
                                        null -> null
                                        else -> "${child.quantity.formatNumber()} ${child.unitName}"
                                    }
                            ),
                            TitleContentItem(
                                    getString(R.string.title_info_asset_maintain_by_wattage_next),
                                    when (child.quantityStep) {
                                        null -> null
                                        else -> "${child.quantityStep.formatNumber()} ${child.unitName}"
                                    }
                            ),
                            TitleContentItem(
                                    getString(R.string.title_info_asset_maintain_by_wattage_next_bias),
                                    when (child.nextQuantity) {
                                        null -> null
                                        else -> "${child.nextQuantity.formatNumber()} ${child.unitName}"
                                    }
                            )
                    )
                }
                // Combines the two cases above: the summary mixes the last date, the last and next
                // quantities and the next date, and the full view adds the start values, cycle,
                // current quantity and step.
                MaintainType.TIME_USED -> {
                    /*collapse item*/
                    collapse.listCollapse = arrayListOf<Any>(
                            TitleContentItem(
                                    getString(
                                            R.string.title_info_asset_maintain_by_wattage_time_latest
                                    ),
                                    child.lastMaintainDate.toDate().toDateStr()
                            ),
                            TitleContentItem(
                                    getString(
                                            R.string.title_info_asset_maintain_by_wattage_latest),
                                    when (child.lastQuantity) {
                                        null -> null
                                        else -> "${child.lastQuantity.formatNumber()} ${child.unitName}"
                                    }
                            ),
                            TitleContentItem(
                                    getString(R.string.title_info_asset_maintain_by_wattage_next_bias),
                                    when (child.nextQuantity) {
                                        null -> null
                                        else -> "${child.nextQuantity.formatNumber()} ${child.unitName}"
                                    }
                            ),
                            TitleContentItem(
                                    getString(
                                            R.string.title_info_asset_maintain_by_time_next_bias
                                    ),
                                    child.nextMaintainDate.toDate().toDateStr()
                            )
                    )
                    /*expand item*/
                    collapse.listExpand = arrayListOf<Any>(
                            TitleContentItem(
                                    getString(
                                            R.string.title_info_asset_maintain_by_time_start
                                    ),
                                    child.startMaintainDate.toDate().toDateStr()
                            ),
                            TitleContentItem(
                                    getString(R.string.title_info_asset_maintain_by_wattage_first),
                                    when (child.quantityStart) {
                                        null -> null
                                        else -> "${child.quantityStart.formatNumber()} ${child.unitName}"
                                    }
                            ),
                            TitleContentItem(
                                    getString(R.string.title_info_asset_maintain_by_time_cycle),
                                    cycle
                            ),
                            TitleContentItem(
                                    getString(
                                            R.string.title_info_asset_maintain_by_wattage_time_latest
                                    ),
                                    child.lastMaintainDate.toDate().toDateStr()
                            ),
                            TitleContentItem(
                                    getString(
                                            R.string.title_info_asset_maintain_by_wattage_latest),
                                    when (child.lastQuantity) {
                                        null -> null
                                        else -> "${child.lastQuantity.formatNumber()} ${child.unitName}"
                                    }
                            ),
                            TitleContentItem(
                                    getString(R.string.title_info_asset_maintain_by_wattage_current),
                                    when (child.quantity) {
                                        null -> null
                                        else -> "${child.quantity.formatNumber()} ${child.unitName}"
                                    }
                            ),
                            TitleContentItem(
                                    getString(R.string.title_info_asset_maintain_by_wattage_next),
                                    when (child.quantityStep) {
                                        null -> null
                                        else -> "${child.quantityStep.formatNumber()} ${child.unitName}"
                                    }
                            ),
                            TitleContentItem(
                                    getString(R.string.title_info_asset_maintain_by_wattage_next_bias),
                                    when (child.nextQuantity) {
                                        null -> null
                                        else -> "${child.nextQuantity.formatNumber()} ${child.unitName}"
                                    }
                            ),
                            TitleContentItem(
                                    getString(
                                            R.string.title_info_asset_maintain_by_time_next_bias
                                    ),
                                    child.nextMaintainDate.toDate().toDateStr()
                            )
                    )
                }
            }/*end => diff list*/

            // The title row goes in first so the collapsed rows that follow sit right below it.
            items.add(collapse)
            // Only the summary rows go into items now; listExpand stays on the title item and is
            // not added here.
            items.addAll(collapse.listCollapse)
            // The wrapper holds the same title object, not a copy, and is what ExpandDelegate
            // draws under the summary rows.
            items.add(MaintainTitleWrapper(collapse))
            items.add(LineItem())
        }

        /*other fields */
        assetDetail?.otherFields?.forEach {
            // A section whose customField is null or empty adds nothing at all, not even a
            // divider.
            if (!it.customField.isNullOrEmpty()) {
                // The raw type is compared with each AttributeSectionType value; a type matching
                // none of the three branches is skipped.
                when (it.type) {
                    AttributeSectionType.GENERAL.value -> {
                        // Rows come from buildRows, given the host activity and the asset's field
                        // map; a null customFieldObject gives a null row list.
                        items.add(ExpandableGroupItem(
                                getString(R.string.general_info), false,
                                it.customFieldObject?.buildRows(requireHostActivity(),
                                        info?.toMap()), 2
                        ))
                        items.add(LineItem())
                    }
                    AttributeSectionType.TYPE.value -> {
                        // Same as the general section, but the title is formatted with this
                        // section's name.
                        items.add(ExpandableGroupItem(
                                getString(R.string.template_title_asset_type_custom, it.name), false,
                                it.customFieldObject?.buildRows(requireHostActivity(),
                                        info?.toMap()), 2
                        ))
                        items.add(LineItem())
                    }
                    AttributeSectionType.CATEGORY.value -> {
                        // Category section; the title is formatted with the section name just as
                        // for the type section above.
                        items.add(ExpandableGroupItem(
                                getString(R.string.template_title_asset_category_custom, it.name), false,
                                it.customFieldObject?.buildRows(requireHostActivity(),
                                        info?.toMap()), 2
                        ))
                        items.add(LineItem())
                    }
                }
            }
        }
        // One notify after all rows are appended, so the list redraws once for the whole load.
        adapter.notifyDataSetChanged()
    }

    /**
     * Adds nothing beyond the base class; the fields are kept when the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
