/*
 * Listens for a fragment result posted to SelectObjectAllocFragment's child fragment manager. It
 * reacts by asking that fragment's presenter to reload the usage totals; the request key and
 * bundle are only null-checked, never read.
 */
package app.asset.allocation;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.internal.Intrinsics;

public final class BadgeUpdateListener implements FragmentResultListener {

    public BadgeUpdateListener(SelectObjectAllocFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Có fragment trả kết quả về
     */
    @Override
    public final void onFragmentResult(String resS, Bundle res) {
        Intrinsics.checkParameterIsNotNull(resS, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(res, "bundle");
        /**
         * Gọi quầy đếm
         */
        ((ChooseObjectUsageView) fragment.requirePresenter()).showUsage();
    }

    public final SelectObjectAllocFragment fragment;


}
