/*
 * Click action for a group row: when its view is clicked, it passes the ExpandableGroupItem it was
 * built with to the onItemClick callback of the owning TitleStatusDelegate.
 */
package app.asset.summary;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupClickListener extends Lambda<Unit> implements Function1<View, Unit> {
   public final TitleStatusDelegate adapter;
   public final ExpandableGroupItem item;

   public GroupClickListener(View view, TitleStatusDelegate adapter, ExpandableGroupItem item) {
      super(1);
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public Unit invoke(View view) {
      Intrinsics.checkParameterIsNotNull(view, "it");
      Function1<ExpandableGroupItem, Unit> onItemClick = this.adapter.onItemClick;
      // With no callback set, the click does nothing.
      if(onItemClick != null) {
         onItemClick.invoke(this.item);
      }

      return Unit.INSTANCE;
   }
}
