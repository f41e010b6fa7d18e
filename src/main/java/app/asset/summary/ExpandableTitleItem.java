/*
 * Data for a title row that switches the rows below it between two lists: listCollapse and
 * listExpand hold those rows, and expanded records which of them is currently in place.
 */
package app.asset.summary;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandableTitleItem {
   public String title;
   public boolean expanded;
   public ArrayList<Object> listCollapse;
   public ArrayList<Object> listExpand;

   public ExpandableTitleItem(String title, boolean expanded, ArrayList listCollapse, ArrayList listExpand, int mask) {
      // Each set bit of mask replaces the matching argument with its default value.
      if((mask & 1) != 0) {
         title = null;
      }
      if((mask & 2) != 0) {
         expanded = true;
      }
      if((mask & 4) != 0) {
         listCollapse = new ArrayList<>();
      }
      if((mask & 8) != 0) {
         listExpand = new ArrayList<>();
      }
      // These checks run after the defaults, so a null list is accepted only when its mask bit
      // replaces it.
      Intrinsics.checkParameterIsNotNull(listCollapse, "listCollapse");
      Intrinsics.checkParameterIsNotNull(listExpand, "listExpand");
      this.title = title;
      this.expanded = expanded;
      this.listCollapse = listCollapse;
      this.listExpand = listExpand;
   }

   public ExpandableTitleItem() {
      // Mask 15 sets all four bits (1+2+4+8): title null, expanded true and two fresh empty lists.
      this(null, false, null, null, 15);
   }

   public final void setListCollapse(ArrayList<Object> listCollapse) {
      Intrinsics.checkParameterIsNotNull(listCollapse, "<set-?>");
      this.listCollapse = listCollapse;
   }

   public final void setListExpand(ArrayList<Object> listExpand) {
      Intrinsics.checkParameterIsNotNull(listExpand, "<set-?>");
      this.listExpand = listExpand;
   }
}
