/*
 * Expands or collapses an AssetHeaderItem in AssetDetailFragment's list by inserting the
 * fragment's infoItems right after the header or removing them, then refreshing the adapter and
 * flipping the flag.
 */
package app.assetdetail;

import app.asset.summary.AssetHeaderItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleItemListener extends Lambda<Unit> implements Function1<AssetHeaderItem, Unit> {
   public final AssetDetailFragment fragment;

   public ToggleItemListener(AssetDetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(AssetHeaderItem assetHeaderItem) {
      Intrinsics.checkParameterIsNotNull(assetHeaderItem, "obj");
      if(!assetHeaderItem.expanded) {
         this.fragment.items.addAll(this.fragment.items.indexOf(assetHeaderItem) + 1, this.fragment.infoItems);
      } else {
         // removeAll drops every row equal to one of infoItems, wherever it sits in the list.
         this.fragment.items.removeAll(this.fragment.infoItems);
      }

      this.fragment.getAdapter().notifyDataSetChanged();
      assetHeaderItem.expanded ^= true;
      return Unit.INSTANCE;
   }
}
