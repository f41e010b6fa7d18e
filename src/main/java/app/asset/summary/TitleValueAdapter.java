/*
 * Binds TitleValueItem rows to the item_info_asset layout: tvTitle gets the title and tvContent
 * gets the value, or "--" when the value is null or empty. It keeps the layout and empty rule of
 * TitleContentAdapter but reads a plain String value.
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
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.amisasset.R;

public final class TitleValueAdapter extends ItemViewBinder<TitleValueItem, BaseViewHolder> {
   @Override
   public void onBindViewHolder(BaseViewHolder viewHolder, TitleValueItem item) {
      RecyclerView.ViewHolder holder = (BaseViewHolder)viewHolder;
      TitleValueItem titleValueItem = (TitleValueItem)item;
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      Intrinsics.checkParameterIsNotNull(titleValueItem, "item");
      View itemView = holder.itemView;
      AppCompatTextView textView = (AppCompatTextView)itemView.findViewById(ResourceIds.tvTitle);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tvTitle");
      textView.setText(titleValueItem.title);
      textView = (AppCompatTextView)itemView.findViewById(ResourceIds.tvContent);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tvContent");
      CharSequence value = titleValueItem.value;
      boolean isEmpty;
      // Empty means null or length zero: value null or "" shows "--", while value "0" shows "0".
      if(value != null) {
         if(value.length() == 0) {
            isEmpty = true;
         } else {
            isEmpty = false;
         }
      } else {
         isEmpty = true;
      }

      CharSequence text = titleValueItem.value;
      if(isEmpty) {
         text = "--";
      }

      // Set on every bind so a recycled row always shows the current item's value or the dash.
      textView.setText(text);
   }

   @Override
   public BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // attachToRoot is false; RecyclerView adds the returned view to the parent when it places
      // the row.
      View view = inflater.inflate(R.layout.item_info_asset, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026nfo_asset, parent, false)");
      return new BaseViewHolder(view);
   }
}
