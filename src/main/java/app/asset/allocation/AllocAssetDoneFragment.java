/*
 * Confirmation dialog built on the dialog_alloc_asset_done layout. Its Done view is the only way
 * out: pressing it closes the dialog and finishes the activity that hosts it.
 */
package app.asset.allocation;

import android.os.Bundle;
import android.view.View;

import app.ui.base.BaseDialogFragment;
import app.ui.ids.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.amisasset.R;

/**
 * Shown once an allocation is saved; closing it ends the allocation flow.
 */
public final class AllocAssetDoneFragment extends BaseDialogFragment {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_alloc_asset_done;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Not cancelable, so back presses and outside touches do not close it, and the activity is
        // finished only through Done.
        setCancelable(false);
        view.findViewById(ResourceIds.tvDone).setOnClickListener(v -> {
            dismiss();
            requireActivity().finish();
        });
    }
}
