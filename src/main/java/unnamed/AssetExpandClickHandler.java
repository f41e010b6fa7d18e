/*
 * Click handlers for a department allocation detail screen, where caseIndex picks one of three
 * actions on the DepartmentAllocDetailFragment held in host. Case 0 stores the presenter's
 * organization id in the static AllocationProcessActivity.selectedId and opens an
 * AssetScanFragment. Case 1 shows or hides the asset list and turns its arrow. Case 2 selects or
 * deselects every suggestion row. Cases 1 and 2 flip a fragment flag first and derive the arrow
 * angle and the list state from its new value. Any other caseIndex throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import app.ui.ids.ResourceIds;
import app.ui.base2.BaseActivity;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.allocation.process.AllocatedAssetItem;
import app.allocation.process.AllocationObject;
import app.allocation.process.AssetItem;
import app.allocation.norm.AllocationNormPresenterContract;
import app.allocation.norm.DepartmentAllocDetailFragment;
import app.asset.allocation.presenter.AssetScanFragment;

import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView;
import vn.com.cyretro.amisasset.screen.AllocationProcessActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetExpandClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Fixed at construction and chooses the branch of invoke.
     */
    public final int caseIndex;
    /**
     * Every case casts this to DepartmentAllocDetailFragment when clicked.
     */
    public final Object host;

    @Override
    public final Unit invoke(View obj) {
        switch (this.caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AllocationObject organization = ((AllocationNormPresenterContract) ((DepartmentAllocDetailFragment) this.host).requirePresenter()).getOrganization();
                // When there is no organization, selectedId is set to null rather than keeping its
                // previous value, and this write happens before the scan fragment is shown.
                AllocationProcessActivity.selectedId = organization != null ? organization.id : null;
                BaseActivity.showFragment$default(((DepartmentAllocDetailFragment) this.host).requireHostActivity(), new AssetScanFragment(), false, 1, null, 10, null);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                DepartmentAllocDetailFragment departmentAllocDetailFragment3 = (DepartmentAllocDetailFragment) this.host;
                // The flag is flipped first; the rotation and visibility below read the new value.
                departmentAllocDetailFragment3.isSuggestionExpanded = !departmentAllocDetailFragment3.isSuggestionExpanded;
                AppCompatImageView appCompatImageView = (AppCompatImageView) departmentAllocDetailFragment3.findView(ResourceIds.ivExpand);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivExpand");
                // The arrow sits at 0 degrees when the list is expanded and 180 when it is
                // collapsed, animated to that absolute angle.
                appCompatImageView.animate().rotation(!((DepartmentAllocDetailFragment) this.host).isSuggestionExpanded ? 180.0f : 0.0f);
                DepartmentAllocDetailFragment departmentAllocDetailFragment4 = (DepartmentAllocDetailFragment) this.host;
                if (departmentAllocDetailFragment4.isSuggestionExpanded) {
                    ExtRecyclerView<AssetItem, BaseViewHolder> extRecyclerView = departmentAllocDetailFragment4.rvAsset;
                    // If rvAsset is null, an UninitializedPropertyAccessException naming rvAsset
                    // is thrown after the flag and the arrow have already changed.
                    if (extRecyclerView != null) {
                        extRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rvAsset");
                        throw null;
                    }
                } else {
                    ExtRecyclerView<AssetItem, BaseViewHolder> extRecyclerView2 = departmentAllocDetailFragment4.rvAsset;
                    if (extRecyclerView2 != null) {
                        extRecyclerView2.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rvAsset");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                DepartmentAllocDetailFragment departmentAllocDetailFragment5 = (DepartmentAllocDetailFragment) this.host;
                // When isAllSelected becomes true, every non-null suggestion's isSelected is set
                // to false. When it becomes false again, they are all selected. Null items are
                // skipped.
                departmentAllocDetailFragment5.isAllSelected = !departmentAllocDetailFragment5.isAllSelected;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) departmentAllocDetailFragment5.findView(ResourceIds.ivExpandSuggestion);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivExpandSuggestion");
                appCompatImageView2.animate().rotation(!((DepartmentAllocDetailFragment) this.host).isAllSelected ? 180.0f : 0.0f);
                DepartmentAllocDetailFragment departmentAllocDetailFragment6 = (DepartmentAllocDetailFragment) this.host;
                BaseRecyclerAdapter baseRecyclerAdapter = departmentAllocDetailFragment6.assetSuggestionAdapter;
                // A null assetSuggestionAdapter throws an UninitializedPropertyAccessException,
                // leaving the flag and the arrow already changed.
                if (baseRecyclerAdapter != null) {
                    Iterator it = baseRecyclerAdapter.items.iterator();
                    while (it.hasNext()) {
                        AllocatedAssetItem next = (AllocatedAssetItem) it.next();
                        if (next != null) {
                            next.isSelected = !departmentAllocDetailFragment6.isAllSelected;
                        }
                    }
                    RecyclerView.Adapter adapter = departmentAllocDetailFragment6.assetSuggestionAdapter;
                    if (adapter != null) {
                        // Redraws every row, because isSelected was changed directly on the items.
                        adapter.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("assetSuggestionAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("assetSuggestionAdapter");
                    throw null;
                }
                return Unit.INSTANCE;
            default:
                // Any other caseIndex throws a NullPointerException.
                throw null;
        }
    }

    public AssetExpandClickHandler(int i, Object obj) {
        super(1);
        this.caseIndex = i;
        this.host = obj;
    }
}
