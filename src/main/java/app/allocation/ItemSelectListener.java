/*
 * Reacts to taps in the unit tree list: the fragment gives this listener to its
 * LocationTreeAdapter. A plain tap (flag false) looks up the AllocationObject in the fragment's
 * allObjects whose id equals the tapped unit's id. In allocation mode that object goes into
 * AllocationProcessActivity.preselectedItem and the scan screen is started; otherwise it is sent
 * back as JSON through the parent fragment manager's result API. An expand tap (flag true)
 * rebuilds the fragment's selectedUnit and displayedUnits, either going down into the tapped
 * unit's children or back up to its parent, and then runs the fragment's filter so the adapter
 * shows the new level.
 */
package app.allocation;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;
import app.audit.filter.AssetItem;
import app.allocation.process.AllocationObject;
import app.asset.allocation.presenter.AssetScanFragment;
import app.util2.FormatUtils;

import java.util.ArrayList;
import java.util.Iterator;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.customview.searchview.SearchView;
import vn.com.cyretro.amisasset.screen.AllocationProcessActivity;
import vn.com.cyretro.amisasset.screen.OtherActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a tap on a unit: a plain tap picks the unit, an expand tap walks down into
 * its children or back up to its parent.
 */
public final class ItemSelectListener extends Lambda<Unit> implements Function2<AssetItem, Boolean, Unit> {
    /**
     * The fragment whose shared lists, child map and selectedUnit this listener reads and
     * rewrites; it is the instance that creates the listener in onViewCreated.
     */
    public final SelectAllocationFragment fragment;

    public ItemSelectListener(SelectAllocationFragment selectAllocationFragment) {
        // Arity 2 matches Function2: the tapped item and the expand flag.
        super(2);
        this.fragment = selectAllocationFragment;
    }

    @Override
    public Unit invoke(AssetItem assetItem, Boolean bool) {
        AssetItem item = assetItem;
        // False means a plain tap, so the unit is mapped back to its source object. True means the
        // expand control was tapped.
        if (!bool.booleanValue()) {
            SelectAllocationFragment allocationFragment = this.fragment;
            AllocationObject match = null;
            if (allocationFragment.isForAllocation) {
                // Linear search by id where the first equal id wins. If no id matches, match stays
                // null and null is passed on.
                Iterator<AllocationObject> it = allocationFragment.allObjects.iterator();
                while (it.hasNext()) {
                    AllocationObject allocationObject = it.next();
                    if (Intrinsics.areEqual(allocationObject != null ? allocationObject.id : null, item != null ? item.id : null)) {
                        match = allocationObject;
                        break;
                    }
                }
                // Stored in a static field of the activity class rather than passed through the
                // launch builder, and assigned before start so it is already set when the launch
                // happens.
                AllocationProcessActivity.preselectedItem = match;
                OtherActivity.Launcher newBuilder = OtherActivity.newBuilder((Context) this.fragment.requireHostActivity());
                newBuilder.withActivity(AllocationProcessActivity.class);
                newBuilder.start(AssetScanFragment.class);
            } else {
                // The result key is this fragment's simple class name, so the receiver must
                // register under that same key to get the choice.
                String simpleName = SelectAllocationFragment.class.getSimpleName();
                Intrinsics.checkExpressionValueIsNotNull(simpleName, "this::class.java.simpleName");
                Pair[] pairArr = new Pair[1];
                Iterator<AllocationObject> it2 = allocationFragment.allObjects.iterator();
                while (it2.hasNext()) {
                    AllocationObject allocationObject = it2.next();
                    if (Intrinsics.areEqual(item != null ? item.id : null, allocationObject != null ? allocationObject.id : null)) {
                        match = allocationObject;
                        break;
                    }
                }
                // The matched object, possibly null, is serialized to JSON and put under
                // KEY_RESULT_DATA in the result bundle.
                String json = FormatUtils.toJson(match);
                pairArr[0] = new Pair<>("KEY_RESULT_DATA", json);
                allocationFragment.getParentFragmentManager().setFragmentResult(simpleName, androidx.core.os.BundleKt.bundleOf(pairArr));
            }
        } else {
            // A collapsed item drills down into its children. An already expanded item, or a null
            // one, falls to the else branch and goes back up.
            if (item != null && !item.isExpanded) {
                ((SearchView) this.fragment.findView(ResourceIds.svSearchView)).setTextNoWatcher("");
                // The search text was emptied just above without firing the query watcher, so the
                // filterData call at the end sees an empty query and shows the header plus
                // displayedUnits; the list slides from right to left.
                RecyclerView recyclerView = (RecyclerView) this.fragment.findView(ResourceIds.rvData);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvData");
                recyclerView.setLayoutAnimation(android.view.animation.AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_animation_slide_right_to_left)); recyclerView.scheduleLayoutAnimation();
                // displayedUnits becomes exactly the tapped unit's children. A unit with no entry
                // in childrenByParentId leaves it empty, so only the header row is shown.
                this.fragment.displayedUnits.clear();
                item.isExpanded = true;
                SelectAllocationFragment allocationFragment2 = this.fragment;
                // The tapped unit becomes the header row that filterData places above its
                // children.
                allocationFragment2.selectedUnit = item;
                ArrayList<AssetItem> arrayList = allocationFragment2.childrenByParentId.get(item.id);
                if (arrayList != null) {
                    this.fragment.displayedUnits.addAll(arrayList);
                }
            } else {
                // Going back up plays the opposite slide, left to right, and leaves the search
                // text as it is.
                RecyclerView recyclerView2 = (RecyclerView) this.fragment.findView(ResourceIds.rvData);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rvData");
                recyclerView2.setLayoutAnimation(android.view.animation.AnimationUtils.loadLayoutAnimation(recyclerView2.getContext(), R.anim.layout_animation_slide_left_to_right)); recyclerView2.scheduleLayoutAnimation();
                this.fragment.displayedUnits.clear();
                if (item != null) {
                    item.isExpanded = false;
                }
                SelectAllocationFragment allocationFragment3 = this.fragment;
                // Go back up to the parent unit, if the collapsed unit has one
                AssetItem parent = null;
                // The parent is looked up only in unitsWithChildren. Any loaded unit that is some
                // unit's parent has a non-empty child bucket, so it is in that list.
                if ((item != null ? item.parentId : null) != null) {
                    for (AssetItem candidate : this.fragment.unitsWithChildren) {
                        if (Intrinsics.areEqual(candidate != null ? candidate.id : null, item.parentId)) {
                            parent = candidate;
                            break;
                        }
                    }
                }
                allocationFragment3.selectedUnit = parent;
                SelectAllocationFragment allocationFragment4 = this.fragment;
                // With no parent found, the list returns to rootUnits. Otherwise it shows the
                // siblings of the collapsed item. Example: collapsing unit 7 whose parentId is 3
                // selects unit 3 and shows childrenByParentId.get(3).
                if (allocationFragment4.selectedUnit == null) {
                    allocationFragment4.displayedUnits.addAll(allocationFragment4.rootUnits);
                } else {
                    ArrayList<AssetItem> arrayList2 = allocationFragment4.childrenByParentId.get(item != null ? item.parentId : null);
                    if (arrayList2 != null) {
                        this.fragment.displayedUnits.addAll(arrayList2);
                    }
                }
            }
            // Only the two expand paths refresh the list, so the adapter is rebuilt from the new
            // selectedUnit and displayedUnits. A plain tap leaves the list untouched.
            SelectAllocationFragment.refresh(this.fragment);
        }
        return Unit.INSTANCE;
    }
}
