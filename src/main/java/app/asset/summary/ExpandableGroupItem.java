/*
 * Plain holder for a group row: its title, an expanded flag that click handlers flip in place, and
 * the child rows they insert into or remove from the list.
 */
package app.asset.summary;

import java.util.ArrayList;

public final class ExpandableGroupItem {
   public String title;
   public boolean expanded;
   public final ArrayList<Object> children;

   public ExpandableGroupItem(String title, boolean expanded, ArrayList children, int mask) {
      // Bit 2 of mask makes the group start expanded.
      boolean expandedValue = (mask & 2) != 0 ? true : expanded;
      this.title = title;
      this.expanded = expandedValue;
      this.children = children;
   }
}
