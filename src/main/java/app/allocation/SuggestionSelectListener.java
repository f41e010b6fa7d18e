/*
 * Handles a tap on a suggestion row from the fragment's MultiLevelTreeAdapter. The summary's
 * fields are copied into a new AllocationObject, which is placed in AllocationProcessActivity's
 * static preselectedItem field. The allocation activity is then started on
 * DepartmentAllocDetailFragment.
 */
package app.allocation;

import android.content.Context;

import app.allocation.process.AllocationObject;
import app.allocation.process.AllocationSummary;
import app.allocation.norm.DepartmentAllocDetailFragment;

import vn.com.cyretro.amisasset.screen.AllocationProcessActivity;
import vn.com.cyretro.amisasset.screen.OtherActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the allocation process for the tapped suggestion.
 */
public final class SuggestionSelectListener extends Lambda<Unit> implements Function1<AllocationSummary, Unit> {
    public final SelectAllocationFragment fragment;

    public SuggestionSelectListener(SelectAllocationFragment selectAllocationFragment) {
        // Arity 1 matches Function1: the tapped summary.
        super(1);
        this.fragment = selectAllocationFragment;
    }

    @Override
    public Unit invoke(AllocationSummary allocationSummary) {
        AllocationSummary summary = allocationSummary;
        // A null summary is accepted: every copied value becomes null, and an object with all
        // fields null is still stored and the screen is still opened.
        Integer status = summary != null ? summary.status : null;
        String objectId = summary != null ? summary.objectId : null;
        Integer objectType = summary != null ? summary.objectType : null;
        String objectCode = summary != null ? summary.objectCode : null;
        String objectName = summary != null ? summary.objectName : null;
        String unitName = summary != null ? summary.unitName : null;
        String unitId = summary != null ? summary.unitId : null;
        String note = summary != null ? summary.note : null;
        // The summary's fullName and employeeCode are carried over as the requester's name and
        // code.
        String requesterName = summary != null ? summary.fullName : null;
        String requesterCode = summary != null ? summary.employeeCode : null;
        // Status, object and unit fields, note and requester are carried over. Every other field of
        // the object is left null.
        AllocationProcessActivity.preselectedItem = new AllocationObject(null, objectId, objectType, objectName, null, null, null, null, null, null, null, null, null, objectCode, null, note, null, null, requesterName, requesterCode, null, null, null, status, unitId, unitName, null, null, null, 477323249);
        // The launch comes after the assignment above, so the static field already holds this
        // object when the activity is started.
        OtherActivity.Launcher newBuilder = OtherActivity.newBuilder((Context) this.fragment.requireHostActivity());
        newBuilder.withActivity(AllocationProcessActivity.class);
        newBuilder.start(DepartmentAllocDetailFragment.class);
        return Unit.INSTANCE;
    }
}
