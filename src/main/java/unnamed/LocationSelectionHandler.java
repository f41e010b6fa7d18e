/*
 * Handles taps in a location picker. One Kotlin function object serves three callbacks on a
 * ChooseLocationFragment receiver, and switchId picks one when invoke runs. Case 0 drills into an
 * item whose hasChildren is true: it slides the list right to left, makes the item the presenter's
 * current location with flag false, hides the all-locations label and clears showRecent. A leaf
 * instead goes to selectLocation, then the adapter refreshes. Case 1 slides left to right and sets
 * the current location with flag true, restoring the recent list and label when the item has no
 * parentId. Case 2 only forwards the item.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;
import app.ui.adapter.BaseViewHolder;
import app.allocation.process.LocationItem;
import app.alloc.location.ChooseLocationFragment;
import app.alloc.location.LocationPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView;

/**
 * receiver is cast to ChooseLocationFragment in every case, so it must be that fragment; super(1)
 * gives the Kotlin Lambda base an arity of one.
 */
public final class LocationSelectionHandler extends Lambda<Unit> implements Function1<LocationItem, Unit> {
    public final Object receiver;
    public final int switchId;

    public LocationSelectionHandler(int switchId, Object receiver) {
        super(1);
        this.switchId = switchId;
        this.receiver = receiver;
    }

    // Several callbacks share this class; switchId selects the one to run
    @Override
    public final Unit invoke(LocationItem obj) {
        int i = this.switchId;
        if (i == 0) {
            LocationItem locationItem = (LocationItem) obj;
            // hasChildren may be null, and areEqual against TRUE treats null, false and a null
            // item alike, so each of those takes the leaf branch below.
            if (Intrinsics.areEqual(locationItem != null ? locationItem.hasChildren : null, Boolean.valueOf(true))) {
                ExtRecyclerView<LocationItem, BaseViewHolder> rvLocation = ((ChooseLocationFragment) this.receiver).rvLocation;
                // Reading rvLocation before the fragment assigns it throws
                // UninitializedPropertyAccessException; the throw null after it is never reached.
                if (rvLocation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvLocation");
                    throw null;
                }
                // The slide is only scheduled here and plays on the recycler's next layout pass.
                runLayoutAnimation(rvLocation.getRecyclerView(), R.anim.layout_animation_slide_right_to_left);
                ((LocationPresenter) ((ChooseLocationFragment) this.receiver).requirePresenter()).setCurrentLocation(locationItem, false);
                View tvAllLocation = (AppCompatTextView) ((ChooseLocationFragment) this.receiver).findView(ResourceIds.tvAllLocation);
                // INVISIBLE keeps the label's space in the layout, unlike GONE.
                tvAllLocation.setVisibility(View.INVISIBLE);
                ((ChooseLocationFragment) this.receiver).resetSelection();
                ((ChooseLocationFragment) this.receiver).showRecent = false;
                ((ChooseLocationFragment) this.receiver).updateRecentVisibility();
            } else {
                ChooseLocationFragment.LocationSelectionHandler.selectLocation((ChooseLocationFragment) this.receiver, locationItem);
                RecyclerView.Adapter adapter = ((ChooseLocationFragment) this.receiver).locationAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // notifyDataSetChanged redraws every row rather than a single item.
                adapter.notifyDataSetChanged();
            }
            return Unit.INSTANCE;
        } else if (i == 1) {
            LocationItem locationItem2 = (LocationItem) obj;
            ExtRecyclerView<LocationItem, BaseViewHolder> rvLocation = ((ChooseLocationFragment) this.receiver).rvLocation;
            if (rvLocation == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvLocation");
                throw null;
            }
            runLayoutAnimation(rvLocation.getRecyclerView(), R.anim.layout_animation_slide_left_to_right);
            // A null item also counts as top level, since the safe call yields null.
            if ((locationItem2 != null ? locationItem2.parentId : null) == null) {
                runLayoutAnimation((RecyclerView) ((ChooseLocationFragment) this.receiver).findView(ResourceIds.rvRecent), R.anim.layout_animation_slide_left_to_right);
                ((LocationPresenter) ((ChooseLocationFragment) this.receiver).requirePresenter()).setCurrentLocation(locationItem2, true);
                View tvAllLocation = (AppCompatTextView) ((ChooseLocationFragment) this.receiver).findView(ResourceIds.tvAllLocation);
                tvAllLocation.setVisibility(View.VISIBLE);
                ((ChooseLocationFragment) this.receiver).showRecent = true;
                ((ChooseLocationFragment) this.receiver).updateRecentVisibility();
            } else {
                ((LocationPresenter) ((ChooseLocationFragment) this.receiver).requirePresenter()).setCurrentLocation(locationItem2, true);
            }
            ((ChooseLocationFragment) this.receiver).resetSelection();
            return Unit.INSTANCE;
        } else if (i == 2) {
            ChooseLocationFragment.LocationSelectionHandler.selectLocation((ChooseLocationFragment) this.receiver, (LocationItem) obj);
            return Unit.INSTANCE;
        } else {
            // Any switchId other than 0, 1 or 2 ends in throw null, which raises a
            // NullPointerException.
            throw null;
        }
    }

    /**
     * Replaces any layout animation already set on the recycler, so each call fixes the direction
     * of its next layout pass.
     */
    private static void runLayoutAnimation(RecyclerView recyclerView, int animRes) {
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), animRes));
        recyclerView.scheduleLayoutAnimation();
    }
}
