/*
 * Hosts the fragments of an allocation flow and routes the back button by the name of the fragment
 * now shown. currentFragmentName is set from the fragment_name extra at creation and after each
 * showFragment call. The static fields are shared with the fragments and hold the search object, a
 * preselected item and flags that steer where back leads. onDestroy clears every static so the
 * next instance starts from its defaults.
 */
package vn.com.cyretro.amisasset.screen;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.base2.BaseActivity;
import app.allocation.process.AllocProcessResponse;
import app.allocation.process.AllocationObject;
import allocation.process.AllocAssetFragment;
import app.asset.allocation.detail.AllocationInputFragment;
import app.alloc.location.ChooseLocationFragment;
import app.allocation.norm.DepartmentAllocDetailFragment;
import app.allocation.detail.AllocDetailFragment;
import app.asset.allocation.presenter.AssetScanFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AllocationProcessActivity extends OtherActivity {

    public String currentFragmentName;

    public static AllocProcessResponse searchCriteria;

    public static boolean pendingReturn;

    public static boolean hasPreselected;
    public static AllocationObject preselectedItem;

    public static Integer selectedId;

    //region =================== Override Methods ===================
    @Override
    public void onBackPressed() {
        String name = currentFragmentName;
        // Back walks the chain AllocAssetFragment, ChooseLocationFragment,
        // AllocationInputFragment, AssetScanFragment in reverse; AllocDetailFragment and any
        // unknown or null name fall through to the normal back behaviour.
        if (Intrinsics.areEqual(name, AllocDetailFragment.class.getName())) {
            super.onBackPressed();
        } else if (Intrinsics.areEqual(name, AssetScanFragment.class.getName())) {
            if (pendingReturn) {
                // pendingReturn is one-shot: it is cleared before use, so the next back press from
                // the scan screen takes the other branches.
                pendingReturn = false;
                BaseActivity.showFragment$default(this, new AllocAssetFragment(), false, 4, null, 10, null);
            } else if (!hasPreselected) {
                BaseActivity.showFragment$default(this, new AllocDetailFragment(), false, 4, null, 10, null);
            } else if (selectedId != null) {
                BaseActivity.showFragment$default(this, new DepartmentAllocDetailFragment(), false, 4, null, 10, null);
            } else {
                super.onBackPressed();
            }
        } else if (Intrinsics.areEqual(name, AllocationInputFragment.class.getName())) {
            BaseActivity.showFragment$default(this, new AssetScanFragment(), false, 4, null, 10, null);
        } else if (Intrinsics.areEqual(name, ChooseLocationFragment.class.getName())) {
            BaseActivity.showFragment$default(this, new AllocationInputFragment(), false, 4, null, 10, null);
        } else if (Intrinsics.areEqual(name, AllocAssetFragment.class.getName())) {
            BaseActivity.showFragment$default(this, new ChooseLocationFragment(), false, 4, null, 10, null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String fragmentName = intent.getStringExtra("fragment_name");
        if (fragmentName != null) {
            this.currentFragmentName = fragmentName;
        }
        // The flag is captured only here, so preselectedItem must be assigned before the activity
        // is created for the scan screen's back handling to see it.
        hasPreselected = preselectedItem != null;
        AllocProcessResponse val = new AllocProcessResponse();
        if (hasPreselected) {
            AllocationObject item = preselectedItem;
            // The preselected item becomes the department value of the fresh search object;
            // without one, the object keeps its defaults.
            val.departmentDelegate.setValue(AllocProcessResponse.delegatedProperties[2], item);
        }
        searchCriteria = val;
    }

    @Override
    public void showFragment(Fragment fragment, boolean isHighLevel, int containerId, String tag) {
        super.showFragment(fragment, isHighLevel, containerId, tag);
        // The name is recorded after the base call so onBackPressed sees the fragment just shown.
        this.currentFragmentName = fragment.getClass().getName();
    }

    @Override
    public void onDestroy() {
        searchCriteria = null;

        pendingReturn = false;
        hasPreselected = false;
        preselectedItem = null;

        selectedId = null;

        super.onDestroy();
    }

    //endregion
}
