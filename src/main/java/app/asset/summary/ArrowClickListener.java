/*
 * Click action for an asset header row: when the row's view is clicked, it passes the header item
 * it was built with to the onItemClick callback of the ExpandableTitleAdapter that created it.
 */
package app.asset.summary;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArrowClickListener extends Lambda<Unit> implements Function1<View, Unit> {
   public final ExpandableTitleAdapter adapter;
   public final AssetHeaderItem item;

   public ArrowClickListener(View view, ExpandableTitleAdapter adapter, AssetHeaderItem item) {
      super(1);
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public Unit invoke(View view) {
      Intrinsics.checkParameterIsNotNull(view, "it");
      Function1<AssetHeaderItem, Unit> onItemClick = this.adapter.onItemClick;
      // A null callback makes the click a no-op.
      if(onItemClick != null) {
         onItemClick.invoke(this.item);
      }

      return Unit.INSTANCE;
   }
}
