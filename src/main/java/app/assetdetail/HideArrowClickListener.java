/*
 * Click action for the scroll-to-top arrow: jumps the fragment's info list to its first row and
 * hides the arrow card.
 */
package app.assetdetail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideArrowClickListener extends Lambda<Unit> implements Function1<View, Unit> {
   public final AssetDetailFragment fragment;

   public HideArrowClickListener(AssetDetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(View view) {
      Intrinsics.checkParameterIsNotNull(view, "it");
      ((RecyclerView)this.fragment.findView(ResourceIds.rvInfoAsset)).scrollToPosition(0);
      FrameLayout layout = (CardView)this.fragment.findView(ResourceIds.cvArrowTop);
      Intrinsics.checkExpressionValueIsNotNull(layout, "cvArrowTop");
      // Hidden here because the jump has no drag or settle, so ArrowScrollListener may not see the
      // list come to rest.
      layout.setVisibility(8);
      return Unit.INSTANCE;
   }
}
