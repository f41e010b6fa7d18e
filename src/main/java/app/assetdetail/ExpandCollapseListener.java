/*
 * Handles a click on an ExpandableTitleItem in AssetDetailFragment's list: it flips the item's
 * flag, replaces the rows below it with its other list and refreshes the whole adapter.
 */
package app.assetdetail;

import java.util.ArrayList;

import app.asset.summary.ExpandableTitleItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExpandCollapseListener extends Lambda<Unit> implements Function1<ExpandableTitleItem, Unit> {
   public final AssetDetailFragment fragment;

   public ExpandCollapseListener(AssetDetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(ExpandableTitleItem titleItem) {
      Intrinsics.checkParameterIsNotNull(titleItem, "obj");
      titleItem.expanded ^= true;
      // Found before the removal, so it stays right only while the removed rows all sit below the
      // title. If the title is not in the list, -1 + 1 puts the new rows at the top.
      int index = this.fragment.items.indexOf(titleItem);
      ArrayList items;
      // Swap the rows below the title between the collapsed and the expanded list.
      if(titleItem.expanded) {
         this.fragment.items.removeAll(titleItem.listExpand);
         items = this.fragment.items;
         ++index;
         items.addAll(index, titleItem.listCollapse);
      } else {
         this.fragment.items.removeAll(titleItem.listCollapse);
         items = this.fragment.items;
         ++index;
         items.addAll(index, titleItem.listExpand);
      }

      this.fragment.getAdapter().notifyDataSetChanged();
      return Unit.INSTANCE;
   }
}
