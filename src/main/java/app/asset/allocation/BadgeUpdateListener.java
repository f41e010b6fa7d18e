package app.asset.allocation;

import android.os.Bundle;

import t0.k.d.FragmentResultListener;

import y0.p.c.Intrinsics;

/**
 * Ignores the result key and bundle content. Any result triggers a fresh count request.
 */
public final class BadgeUpdateListener implements FragmentResultListener {

    public BadgeUpdateListener(SelectObjectAllocFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Có fragment trả kết quả về
     */
    @Override
    public final void a(String resS, Bundle res) {
        Intrinsics.d(resS, "<anonymous parameter 0>");
        Intrinsics.d(res, "bundle");
        /**
         * Gọi quầy đếm
         */
        ((ChooseObjectUsageView) fragment.requirePresenter()).showUsage();
    }

    public final SelectObjectAllocFragment fragment;


}
