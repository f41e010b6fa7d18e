/*
 * Handles a click on an ExpandableGroupItem in AssetDetailFragment's list: it flips the flag
 * first, then removes or inserts the group's children and refreshes the adapter.
 */
package app.assetdetail;

import java.util.ArrayList;

import app.asset.summary.ExpandableGroupItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleSingleListener extends Lambda<Unit> implements Function1<ExpandableGroupItem, Unit> {
   public final AssetDetailFragment fragment;

   public ToggleSingleListener(AssetDetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(ExpandableGroupItem expandableGroupItem) {
      Intrinsics.checkParameterIsNotNull(expandableGroupItem, "obj");
      expandableGroupItem.expanded ^= true;
      int index = this.fragment.items.indexOf(expandableGroupItem);
      ArrayList<Object> children = expandableGroupItem.children;
      // A group built with null children only has its flag flipped.
      if(children != null) {
         // Uses the new value: true removes the children, false inserts them from index + 1, so a
         // group at 2 gets them from 3.
         if(expandableGroupItem.expanded) {
            this.fragment.items.removeAll(children);
         } else {
            this.fragment.items.addAll(index + 1, children);
         }
      }

      this.fragment.getAdapter().notifyDataSetChanged();
      return Unit.INSTANCE;
   }
}
