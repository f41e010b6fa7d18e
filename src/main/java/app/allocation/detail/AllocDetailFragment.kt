/*
 * Shows one employee's allocation detail: an employee header, a paged list of allocated assets,
 * and a collapsible list of suggested assets with a quota summary. onViewCreated parses the
 * employee into the presenter, wires both adapters and the click handlers, then calls
 * onRefreshData. onRefreshData clears the count labels and paging, then calls
 * updateAllocatedCount, which asks the presenter to search and to load the quota. The
 * AllocationMvpView overrides then fill the screen: showEmployee fills the header, showQuota fills
 * the allocated list, showResult fills the suggestions, and showItems opens a quota dialog.
 */
package app.allocation.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.asset.allocation.adapter.AllocSuggestionAdapter
import app.asset.allocation.adapter.AssetAllocDetailAdapter
import app.quota.dialog.EmployeeQuotaDialog
import kotlinx.android.synthetic.main.fragment_employee_alloc_detail.*
import vn.com.cyretro.amisasset.R
import app.auth.Presenter
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.base.SwipeRefreshFragment
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView
import app.allocation.status.AllocationStatus
import app.allocation.process.AllocatedAssetItem
import app.allocation.process.AllocationNormDetail
import app.allocation.process.AssetItem
import app.allocation.process.Employee
import androidx.core.content.ContextCompat
import app.util.gone
import app.util.onClick
import app.util.visible
import app.util2.FormatUtils
import app.util.fromJson
import vn.com.cyretro.amisasset.customview.image.AvatarView
import unnamed.AssetContactClickHandler

class AllocDetailFragment : SwipeRefreshFragment(), AllocationMvpView{

    lateinit var rvAsset : ExtRecyclerView<AssetItem, BaseViewHolder>
    lateinit var assetAdapter: AssetAllocDetailAdapter
    lateinit var assetSuggestionAdapter: AllocSuggestionAdapter
    @JvmField var isSuggestionLoaded = false
    /**
     * When false, showResult marks every suggestion as selected before display; when true, each
     * suggestion starts unselected.
     */
    @JvmField var isMultiSelect = false

    override fun getLayoutId(): Int =
        R.layout.fragment_employee_alloc_detail

    override fun getLeftIconRes(): Int =
        R.drawable.ic_nav_back

    override fun onLeftIconClick() {
        requireHostActivity().onBackPressed()
    }

    override fun getTitleRes(): Int =
        R.string.object_asset

    override fun hasHeader(): Boolean {
        return true
    }

    override fun createPresenter(): Presenter<*> {
        return AllocationPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvAsset = view.findViewById<View>(R.id.rvAsset) as ExtRecyclerView<AssetItem, BaseViewHolder>
        val allocationPresenter = requirePresenter<AllocationView>()
        // The employee comes from the KEY_DATA JSON argument and is stored on the presenter before
        // the first refresh at the end of this method.
        allocationPresenter.employee = fromJson<Employee>(arguments?.getString("KEY_DATA"))
        assetAdapter = AssetAllocDetailAdapter(requireHostActivity(), null, null, 6)
        assetSuggestionAdapter = AllocSuggestionAdapter(requireHostActivity(), null, null, 6)
        rvAsset.setAdapter(assetAdapter as BaseRecyclerAdapter<AssetItem, BaseViewHolder>)
        // Retrying the list reruns the same search and quota load that a refresh uses.
        rvAsset.retryAction = { updateAllocatedCount() }
        rvAsset.initRecyclerView()
        with(rvAssetSuggestion){
            adapter = assetSuggestionAdapter
            setHasFixedSize(true)
        }
        with(tvChooseAsset) {
            // The four tap targets share one handler class, told apart by the integer code 0 to 3;
            // each also gets this fragment.
            onClick(AssetContactClickHandler(0, this@AllocDetailFragment))
        }
        with(lnCall){
            onClick(AssetContactClickHandler(1, this@AllocDetailFragment))
        }
        with(lnEmail){
            onClick(AssetContactClickHandler(2, this@AllocDetailFragment))
        }
        with(lnSMS){
            onClick(AssetContactClickHandler(3, this@AllocDetailFragment))
        }


        with(lnAllocatedCollapse) {
            // Any state other than VISIBLE counts as collapsed, so a tap makes the list visible
            // again.
            onClick { if (rvAsset.visibility == View.VISIBLE) rvAsset.gone() else rvAsset.visible() }
        }
        with(rlAllocSuggestionCollapse){
            onClick { if (rvAssetSuggestion.visibility == View.VISIBLE) rvAssetSuggestion.gone() else rvAssetSuggestion.visible() }
        }
        onRefreshData()
    }

    override fun showEmployee(employee: Employee?) {
        employee?.let {
            with(tvEmployeeName) { text = it.name }
            with(tvEmployeeCode) { text = it.code }
            val title = it.title
            // A null or empty title hides its label entirely rather than leaving a blank line; the
            // department below follows the same rule.
            if (title == null || title.isEmpty()) tvTitleName.gone() else {
                tvTitleName.visible()
                tvTitleName.text = it.title
            }
            val department = it.department
            if (department == null || department.isEmpty()) tvDepartment.gone() else {
                tvDepartment.visible()
                tvDepartment.text = it.department
            }
            with(avAvatar){
                AvatarView.setNameText(this, it.name, false, 2)
                // Falls back to defaultAvatar when the employee's own avatar is null or empty.
                loadAvatar(if (it.avatar.isNullOrEmpty()) it.defaultAvatar else it.avatar)
            }
        }
    }

    /**
     * Both count labels are cleared first so stale counts are not shown while the new search and
     * quota results load.
     */
    override fun onRefreshData() {
        assetSuggestionAdapter.setLoading(true)
        rvAsset.resetPaging()
        tvAllocSuggestion.setText("")
        tvEmployeeAllocated.setText("")
        updateAllocatedCount()
    }

    /**
     * Triggered by the clickable quota text that showResult builds.
     */
    fun reloadAssets() {
        val allocationPresenter = requirePresenter<AllocationView>()!!
        allocationPresenter.refresh()
    }

    fun updateAllocatedCount() {
        val allocationPresenter = requirePresenter<AllocationView>()!!
        // Passes the allocated list's current item count to the search, then requests the quota.
        allocationPresenter.search(rvAsset.getItemCount())
        allocationPresenter.loadQuota()
    }

    @SuppressLint("SetTextI18n")
    override fun showQuota(listAssets: kotlin.collections.ArrayList<AssetItem>?, quotaTotal: Int?) {
        // A null total leaves the label as onRefreshData cleared it. New assets are appended to
        // the adapter with addItems, not swapped in.
        quotaTotal?.let { tvEmployeeAllocated.setText("(" + FormatUtils.formatNumber(it) + ")") }
        assetAdapter.addItems(listAssets)
    }

    override fun showResult(data: AllocationNormDetail?) {
        val resultItems = data?.items
        // A null or empty result hides the whole suggestion section: its header, its list and its
        // divider.
        if (!resultItems.isNullOrEmpty()  ) {
            rlAllocSuggestionCollapse.visible()
            rvAssetSuggestion.visible()
            viewLineSuggestion.visible()
            val summary = data?.summary
            assetSuggestionAdapter.quotaVisible =  summary?.quotaEnabled == true

            resultItems?.onEach { it?.isSelected = !isMultiSelect }
            assetSuggestionAdapter.replaceItems(resultItems)
            val quotaEnabled = summary?.quotaEnabled
            if(quotaEnabled == true) {
                tvAllocQuota.visible()
                var exceedQuota = 0
                var totalQuota = 0
                // Sums total over all items into totalQuota and adds each EXCEED item's overflow
                // to exceedQuota. Example: allocated 5, norm 3, total 2 gives 2, because allocated
                // is already above norm. Allocated 2, norm 3, total 4 gives 4 + 2 - 3 = 3.
                resultItems?.onEach {
                    totalQuota+= ( it?.total ?: 0)
                    if(it?.status == AllocationStatus.EXCEED){
                        exceedQuota+=  if((it?.allocated ?: 0) > (it?.norm  ?: 0)){
                            it?.total ?: 0
                        }else{
                            // allocated + total - norm
                            (it?.total ?: 0) + (it?.allocated  ?: 0) - (it?.norm  ?: 0)
                        }
                    }
                }
                val spannable: Spannable = SpannableString(getString(R.string.template_alloc_suggestion_quota, FormatUtils.formatNumber(exceedQuota), FormatUtils.formatNumber(totalQuota)))

                val end = spannable.length
                // nxt is where the last getString(R.string.quota).length characters begin. This
                // assumes the formatted template ends with that text, so only that tail becomes
                // the tappable, coloured link.
                val nxt = end - getString(R.string.quota).length
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        reloadAssets()
                    }
                }, nxt, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireHostActivity(), R.color.colorPrimary)), nxt, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvAllocQuota.setText(spannable)
                // Without LinkMovementMethod the TextView would not deliver taps to the
                // ClickableSpan.
                tvAllocQuota.setMovementMethod(LinkMovementMethod.getInstance())

            } else {
                tvAllocQuota.gone()
            }
            // The suggestion header shows how many items came back, in parentheses.
            tvAllocSuggestion.setText("(" + FormatUtils.formatNumber(resultItems?.size)+  ")")
        } else {
            rlAllocSuggestionCollapse.gone()
            rvAssetSuggestion.gone()
            viewLineSuggestion.gone()
        }
    }

    override fun showItems(list: ArrayList<AllocatedAssetItem>?) {
        // The dialog is shown with childFragmentManager, so it belongs to this fragment, and it
        // gets the presenter's current employee along with the list.
        val dialog = EmployeeQuotaDialog()
        dialog.employee = requirePresenter<AllocationView>()?.employee
        dialog.allocationItems = list
        dialog.showDialog(childFragmentManager)
    }


}
