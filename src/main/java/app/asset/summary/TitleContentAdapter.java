/*
 * Binds TitleContentItem rows to the item_info_asset layout: the title goes to tvTitle as is, and
 * the content goes to tvContent, with "--" in its place when the content is null or empty. Content
 * is a CharSequence, so whatever CharSequence the item holds is handed to setText.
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

public final class TitleContentAdapter extends ItemViewBinder<TitleContentItem, BaseViewHolder> {
   @Override
   public void onBindViewHolder(BaseViewHolder viewHolder, TitleContentItem item) {
      RecyclerView.ViewHolder baseViewHolder = (BaseViewHolder)viewHolder;
      TitleContentItem titleContentItem = (TitleContentItem)item;
      Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
      Intrinsics.checkParameterIsNotNull(titleContentItem, "item");
      View itemView = baseViewHolder.itemView;
      AppCompatTextView textView = (AppCompatTextView)itemView.findViewById(ResourceIds.tvTitle);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tvTitle");
      textView.setText(titleContentItem.title);
      textView = (AppCompatTextView)itemView.findViewById(ResourceIds.tvContent);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tvContent");
      CharSequence content = titleContentItem.content;
      boolean isEmpty;
      // Null and zero length both count as empty; for example content "" shows "--", while " " has
      // length one and is shown as a space.
      if(content != null) {
         if(content.length() == 0) {
            isEmpty = true;
         } else {
            isEmpty = false;
         }
      } else {
         isEmpty = true;
      }

      CharSequence text = titleContentItem.content;
      if(isEmpty) {
         text = "--";
      }

      // Always set, so a recycled row never keeps text from the item it showed before.
      textView.setText(text);
   }

   @Override
   public BaseViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
      Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
      Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
      // Same layout and view ids as TitleValueAdapter, which differs only in reading a String
      // value.
      View view = layoutInflater.inflate(R.layout.item_info_asset, viewGroup, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026nfo_asset, parent, false)");
      return new BaseViewHolder(view);
   }
}
