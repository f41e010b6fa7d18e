/*
 * Same expand-or-collapse step as for headers, applied to an AmountItem and the fragment's
 * maintenanceItems.
 */
package app.assetdetail;

import app.asset.summary.AmountItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleSectionListener extends Lambda<Unit> implements Function1<AmountItem, Unit> {
   public final AssetDetailFragment fragment;

   public ToggleSectionListener(AssetDetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(AmountItem amountItem) {
      Intrinsics.checkParameterIsNotNull(amountItem, "obj");
      if(!amountItem.expanded) {
         // The flag is read before it is flipped: a collapsed item at index 4 gets
         // maintenanceItems inserted from index 5 on.
         this.fragment.items.addAll(this.fragment.items.indexOf(amountItem) + 1, this.fragment.maintenanceItems);
      } else {
         // Removes every matching row, whatever its position.
         this.fragment.items.removeAll(this.fragment.maintenanceItems);
      }

      this.fragment.getAdapter().notifyDataSetChanged();
      amountItem.expanded ^= true;
      return Unit.INSTANCE;
   }
}
