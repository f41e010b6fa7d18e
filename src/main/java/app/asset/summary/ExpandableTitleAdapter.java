/*
 * Binds AssetHeaderItem rows for a multitype RecyclerView list. onCreateViewHolder inflates the
 * item_title_info_asset layout, and onBindViewHolder fills the title and content texts, turns the
 * arrow to match the expanded flag and installs a click handler. Clicks reach ArrowClickListener,
 * which forwards the bound item to the onItemClick callback held here, so the code that built the
 * adapter decides what a click does.
 */
package app.asset.summary;

import app.util2.DebouncedClickListener;

import androidx.core.view.ViewCompat;

import com.drakeet.multitype.ItemViewBinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.amisasset.R;

public final class ExpandableTitleAdapter extends ItemViewBinder<AssetHeaderItem, BaseViewHolder> {
   /**
    * Given by the caller and may be null; ArrowClickListener reads it at click time and skips the
    * call when null.
    */
   public final Function1<AssetHeaderItem, Unit> onItemClick;

   public ExpandableTitleAdapter(Function1<? super AssetHeaderItem, Unit> onItemClick) {
      this.onItemClick = (Function1<AssetHeaderItem, Unit>)onItemClick;
   }

   @Override
   public void onBindViewHolder(BaseViewHolder viewHolder, AssetHeaderItem item) {
      RecyclerView.ViewHolder holder = (BaseViewHolder)viewHolder;
      AssetHeaderItem headerItem = (AssetHeaderItem)item;
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      Intrinsics.checkParameterIsNotNull(headerItem, "item");
      View itemView = holder.itemView;
      AppCompatTextView textView = (AppCompatTextView)itemView.findViewById(ResourceIds.tvTitle);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tvTitle");
      textView.setText(headerItem.title);
      textView = (AppCompatTextView)itemView.findViewById(ResourceIds.tvContent);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tvContent");
      textView.setText(headerItem.content);
      AppCompatImageView arrowView = (AppCompatImageView)itemView.findViewById(ResourceIds.ivArrow);
      Intrinsics.checkExpressionValueIsNotNull(arrowView, "ivArrow");
      // The arrow is turned 180 degrees when expanded and 0 when collapsed; it is set on every
      // bind because a recycled view keeps the rotation of the row it last showed.
      ViewCompat.setRotation(arrowView, headerItem.expanded ? 180.0F : 0.0F);
      // A new listener is set on every bind so a recycled view reports the item it now shows, not
      // the one it was first bound to.
      itemView.setOnClickListener(new DebouncedClickListener(itemView, new ArrowClickListener(itemView, this, headerItem)));
   }

   @Override
   public BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      View view = inflater.inflate(R.layout.item_title_info_asset, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026nfo_asset, parent, false)");
      return new BaseViewHolder(view);
   }
}
