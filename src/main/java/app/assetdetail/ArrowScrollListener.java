/*
 * Shows or hides the scroll-to-top arrow card of AssetDetailFragment each time the list it is
 * attached to comes to rest. It reads the fragment's scroll position through getScrollPosition and
 * looks the card up with the fragment's findView.
 */
package app.assetdetail;

import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

public final class ArrowScrollListener extends RecyclerView.OnScrollListener {
   public final AssetDetailFragment fragment;

   public ArrowScrollListener(AssetDetailFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
      // 0 is RecyclerView.SCROLL_STATE_IDLE; dragging and settling states are ignored, so the card
      // changes only when the list stops.
      if(newState == 0) {
         FrameLayout layout;
         int visibility;
         // Once scrolling stops, the scroll-to-top arrow is hidden at the first item and shown elsewhere.
         if(AssetDetailFragment.getScrollPosition(this.fragment) == 0) {
            layout = (CardView)this.fragment.findView(ResourceIds.cvArrowTop);
            Intrinsics.checkExpressionValueIsNotNull(layout, "cvArrowTop");
            visibility = 8;
         } else {
            layout = (CardView)this.fragment.findView(ResourceIds.cvArrowTop);
            Intrinsics.checkExpressionValueIsNotNull(layout, "cvArrowTop");
            visibility = 0;
         }
         // 8 is View.GONE and 0 is View.VISIBLE; resting at position 0 hides the card, resting at
         // position 5 shows it.
         layout.setVisibility(visibility);
      }

   }
}
