/*
 * Saves an allocation process form when it is invoked as a click handler. It first checks that the
 * contract field is not blank; if it is blank, it shows a notice dialog and stops. Otherwise it
 * fills the shared AllocationProcessActivity.searchCriteria with the note text and builds one
 * UsageHistory per detail item. It then wraps the result in an AllocProcessParam and hands it to
 * the fragment's presenter through loadAllocation.
 */
package allocation.process

import android.view.View
import app.allocation.enums.AssetStatus
import app.allocation.process.AllocProcessParam
import app.allocation.process.UsageHistory
import h.a.a.a.a.dialog.NoticeDialog
import vn.com.cyretro.amisasset.R
import vn.com.cyretro.amisasset.customview.texts.ExtEditText
import vn.com.cyretro.amisasset.screen.AllocationProcessActivity

/**
 * Logic lưu phiếu luân chuyển
 */
class AllocationSubmitListener(val fragment: AllocAssetFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val contract = fragment.requireView().findViewById<ExtEditText>(R.id.edtContractId)
        // The contract text is only used for the emptiness check below and is not copied into the
        // submitted entity.
        val content = contract.editText.text.toString()

        // Trimming first means a field holding only spaces counts as empty, for example "   "
        // becomes "".
        if (content.trim().isEmpty()) {
            val notice = NoticeDialog()
            notice.message = fragment.getString(R.string.error_process_no_empty)
            // The callback receives this listener so the dialog's response can refer back to it.
            notice.callback = NoticeCallback(this)
            notice.showDialog(fragment.childFragmentManager)
            return
        }

        val redeployAssetParam = AllocProcessParam()
        // If searchCriteria is null, the let block is skipped, allocationProcess is null, and a
        // param with a null entity is still sent to the presenter.
        val allocationProcess = AllocationProcessActivity.searchCriteria?.let { allocationProcess ->

            val note = fragment.requireView()
                .findViewById<ExtEditText>(R.id.edtNote)
                .editText.text.toString()

            // The same note text goes into both description and reason, and description is later
            // copied into every usage's reason.
            allocationProcess.description = note
            allocationProcess.reason = note

            // This one value is shared by every history row built below.
            val allocationType = if (AllocationProcessActivity.hasPreselected) 1 else 0

            // The history list is replaced, not appended to, so any earlier usageHistory on the
            // shared object is dropped.
            allocationProcess.usageHistory = arrayListOf<UsageHistory>().also { history ->
                for (item in allocationProcess.detailItems) {
                    val usage = UsageHistory()
                    usage.assetId = item?.assetId
                    usage.allocationType = allocationType
                    usage.quantity = item?.quantity
                    usage.fromAssetStatusId = item?.fromAssetStatusId
                    // Every row gets the IN_USE status regardless of the item's fromAssetStatusId.
                    usage.assetStatusId = AssetStatus.IN_USE.id
                    usage.locationId = allocationProcess.locationID
                    usage.locationName = allocationProcess.locationName
                    usage.usedOrganizationUnitId = allocationProcess.usedOrganizationUnitID
                    usage.usedOrganizationUnitName = allocationProcess.usedOrganizationUnitName
                    usage.employeeId = allocationProcess.employeeID
                    usage.employeeName = allocationProcess.employeeName
                    usage.refNo = allocationProcess.processNo
                    usage.reason = allocationProcess.description
                    usage.fromEmployeeId = item?.fromEmployeeId
                    usage.fromLocationId = item?.fromLocationId
                    // Both the source and destination management unit come from the item's
                    // managementUnitId, so they are always equal here.
                    usage.fromManagementUnitId = item?.managementUnitId
                    usage.fromRepresentativeId = item?.fromRepresentativeId
                    usage.representativeId = allocationProcess.representativeID
                    usage.representativeName = allocationProcess.representativeName
                    usage.managementUnitId = item?.managementUnitId
                    usage.managementUnitName = item?.managementUnitName
                    usage.occurenceDate = allocationProcess.processDate
                    usage.entityState = 1
                    usage.occurrenceType = 1
                    history.add(usage)
                }
            }
            allocationProcess.processType = 1
            allocationProcess


        }

        redeployAssetParam.entity = allocationProcess

        // The cast throws ClassCastException if the fragment's presenter does not implement
        // AllocAssetPresenterContract.
        val actualPresenter = fragment.requirePresenter() as AllocAssetPresenterContract
        actualPresenter.loadAllocation(redeployAssetParam)
    }
}
