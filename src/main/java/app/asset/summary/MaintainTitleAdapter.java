/*
 * Binds ExpandableTitleItem rows: onCreateViewHolder inflates the item_title_maintain_asset
 * layout, and onBindViewHolder shows the item's title and routes a click on the whole row to the
 * onItemClick callback with that item. The callback alone decides what a click does.
 */
package app.asset.summary;

import com.drakeet.multitype.ItemViewBinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.amisasset.R;

public final class MaintainTitleAdapter extends ItemViewBinder<ExpandableTitleItem, BaseViewHolder> {
   /**
    * May be null; the click handler checks it on every click and then does nothing.
    */
   private final Function1 onItemClick;

   public MaintainTitleAdapter(Function1 onItemClick, int mask) {
      mask &= 1;
      this.onItemClick = onItemClick;
   }

   @Override
   public void onBindViewHolder(BaseViewHolder viewHolder, ExpandableTitleItem item) {
      RecyclerView.ViewHolder holder = (BaseViewHolder)viewHolder;
      ExpandableTitleItem titleItem = (ExpandableTitleItem)item;
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      Intrinsics.checkParameterIsNotNull(titleItem, "item");
      AppCompatTextView textView = (AppCompatTextView)holder.itemView.findViewById(ResourceIds.tvTitle);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tvTitle");
      textView.setText(titleItem.title);
      // The listener captures this bind's item and is replaced on each bind, so a recycled row
      // never reports a stale item.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (onItemClick != null) {
               onItemClick.invoke(titleItem);
            }
         }
      });
   }

   @Override
   public BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // attachToRoot is false: the holder gets the view unattached, and RecyclerView adds it to
      // the parent itself.
      View view = inflater.inflate(R.layout.item_title_maintain_asset, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026ain_asset, parent, false)");
      return new BaseViewHolder(view);
   }
}
