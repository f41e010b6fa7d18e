/*
 * Handles a tap on an item of the tree dialog. With the flag true it navigates. Entering an item
 * shows that item followed by its children from childrenMap. Leaving an item shows its parent with
 * the parent's children, or the root items, and each move replays a slide layout animation. With
 * the flag false it passes the item to the fragment's onSelect callback and closes the dialog.
 * After navigating, the adapter's items are copied into visibleItems, which SearchQueryChanged
 * restores when the query is cleared.
 */
package app.asset.filter;

import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.audit.filter.AssetItem;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView;

public final class AssetSelectionToggle extends Lambda<Unit> implements Function2<AssetItem, Boolean, Unit> {
    public final TreeDialogFragment fragment;

    public AssetSelectionToggle(TreeDialogFragment treeDialogFragment) {
        super(2);
        this.fragment = treeDialogFragment;
    }

    @Override
    public Unit invoke(AssetItem assetItem, Boolean expand) {
        // True means navigate and false means pick; SelectAssetClick passes true and
        // DeselectAssetClick passes false.
        if (expand) {
            RecyclerView recyclerView;
            int animationRes;
            // An unexpanded item is entered and an expanded one is left. The expanded flag marks
            // the item currently shown as the level's header. A null item always steps back to the
            // root.
            if (assetItem != null && !assetItem.isExpanded) {
                // Step into the item: show it with its children.
                this.fragment.getAdapter().setLoading();
                // The header is added before the children, and marking it expanded sends the next
                // tap on that row into the leave branch.
                assetItem.isExpanded = true;
                this.fragment.getAdapter().addItem(assetItem);
                this.fragment.getAdapter().addItems(this.fragment.childrenMap.get(assetItem.id));
                ExtRecyclerView<AssetItem, BaseViewHolder> extRecyclerView = this.fragment.rvData;
                // An unset rvData raises Kotlin's uninitialized property exception naming rvData.
                if (extRecyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvData");
                    throw null;
                }
                recyclerView = extRecyclerView.getRecyclerView();
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvData.getRecyclerView()");
                animationRes = R.anim.layout_animation_slide_right_to_left;
            } else {
                // Step back to the parent level, or to the root when there is no parent.
                this.fragment.getAdapter().setLoading();
                if (assetItem != null) {
                    assetItem.isExpanded = false;
                }
                AssetItem parentItem = null;
                // The parent is looked up by id among expandableItems, and the first match wins.
                // Example: leaving item B whose parentId is A finds the entry with id A, then
                // shows A followed by childrenMap's list for A. If no entry has id A, or B has no
                // parentId, the root items are shown instead.
                if ((assetItem != null ? assetItem.parentId : null) != null) {
                    Iterator<AssetItem> iterator = this.fragment.expandableItems.iterator();
                    while (iterator.hasNext()) {
                        AssetItem candidate = iterator.next();
                        if (Intrinsics.areEqual(candidate != null ? candidate.id : null, assetItem.parentId)) {
                            parentItem = candidate;
                            break;
                        }
                    }
                }
                if (parentItem == null) {
                    this.fragment.getAdapter().addItems(this.fragment.rootItems);
                } else {
                    this.fragment.getAdapter().addItem(parentItem);
                    this.fragment.getAdapter().addItems(this.fragment.childrenMap.get(assetItem != null ? assetItem.parentId : null));
                }
                ExtRecyclerView<AssetItem, BaseViewHolder> extRecyclerView = this.fragment.rvData;
                if (extRecyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvData");
                    throw null;
                }
                recyclerView = extRecyclerView.getRecyclerView();
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvData.getRecyclerView()");
                animationRes = R.anim.layout_animation_slide_left_to_right;
            }
            // Setting the animation and then scheduling it animates the rows on the next layout
            // after the adapter change above; entering and leaving use different slide resources.
            recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), animationRes)); recyclerView.scheduleLayoutAnimation();
            this.fragment.rvData.updateEmptyState();
            // This is a copy, so later adapter changes made by searching leave the level snapshot
            // intact.
            this.fragment.visibleItems = (ArrayList) CollectionsKt.toMutableList((Collection) this.fragment.getAdapter().items);
        } else {
            Function1 onSelect = this.fragment.onSelect;
            if (onSelect != null) {
                // Without an onSelect callback the item is dropped, but the dialog still closes.
                onSelect.invoke(assetItem);
            }
            this.fragment.dismiss();
        }
        return Unit.INSTANCE;
    }
}
