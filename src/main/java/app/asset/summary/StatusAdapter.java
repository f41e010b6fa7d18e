/*
 * Binds StatusItem rows in the item_status_asset layout. onBindViewHolder turns the numeric status
 * into a localized name through AssetStatus and shows the count. Each of location, employee name,
 * department name and reason either shows its text or hides its view when the value is null or
 * empty. Hiding uses View.GONE (8) so the row gives up the space; showing sets View.VISIBLE (0)
 * again because a recycled row may have been hidden by an earlier bind.
 */
package app.asset.summary;

import com.drakeet.multitype.ItemViewBinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.allocation.enums.AssetStatus;
import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.amisasset.R;

public final class StatusAdapter extends ItemViewBinder<StatusItem, BaseViewHolder> {
   @Override
   public void onBindViewHolder(BaseViewHolder viewHolder, StatusItem item) {
      RecyclerView.ViewHolder holder = (BaseViewHolder)viewHolder;
      StatusItem statusItem = (StatusItem)item;
      // Used only for the zero-length case of reason; it is always true, so reason follows the
      // same rule as the other fields.
      boolean emptyDefault = true;
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      Intrinsics.checkParameterIsNotNull(statusItem, "item");
      View itemView = holder.itemView;
      AppCompatTextView statusView = (AppCompatTextView)itemView.findViewById(ResourceIds.tvStatus);
      Intrinsics.checkExpressionValueIsNotNull(statusView, "tvStatus");
      AssetStatus.Companion companion = AssetStatus.Companion;
      Integer status = statusItem.status;
      String statusText = null;
      // The lookup result gives a string resource id through nameRes; when it yields no status,
      // statusText stays null and the status view is cleared.
      AssetStatus assetStatus = AssetStatus.Companion.fromValue(companion, status, null, 2);
      if(assetStatus != null) {
         int nameRes = assetStatus.nameRes;
         statusText = itemView.getContext().getString(nameRes);
      }
      // Set on every bind, even to null, so a recycled row does not keep the previous status.
      statusView.setText(statusText);
      CharSequence text = statusItem.location;
      boolean isEmpty;
      // Null and zero length both count as empty; a string of spaces has length above zero and is
      // shown.
      if(text != null) {
         if(text.length() == 0) {
            isEmpty = true;
         } else {
            isEmpty = false;
         }
      } else {
         isEmpty = true;
      }

      AppCompatTextView textView;
      if(isEmpty) {
         textView = (AppCompatTextView)itemView.findViewById(ResourceIds.tvLocation);
         Intrinsics.checkExpressionValueIsNotNull(textView, "tvLocation");
         // GONE rather than INVISIBLE, so the missing line takes no space in the row.
         textView.setVisibility(8);
      } else {
         textView = (AppCompatTextView)itemView.findViewById(ResourceIds.tvLocation);
         Intrinsics.checkExpressionValueIsNotNull(textView, "tvLocation");
         textView.setText(statusItem.location);
         textView = (AppCompatTextView)itemView.findViewById(ResourceIds.tvLocation);
         Intrinsics.checkExpressionValueIsNotNull(textView, "tvLocation");
         // Made visible again explicitly because this view may have been hidden when the holder
         // showed a row without a location.
         textView.setVisibility(0);
      }

      // Same empty test as location, now for the employee name: "" hides tvEmployeeName, "A" shows
      // it.
      text = statusItem.employeeName;
      if(text != null) {
         if(text.length() == 0) {
            isEmpty = true;
         } else {
            isEmpty = false;
         }
      } else {
         isEmpty = true;
      }

      if(isEmpty) {
         textView = (AppCompatTextView)itemView.findViewById(ResourceIds.tvEmployeeName);
         Intrinsics.checkExpressionValueIsNotNull(textView, "tvEmployeeName");
         textView.setVisibility(8);
      } else {
         textView = (AppCompatTextView)itemView.findViewById(ResourceIds.tvEmployeeName);
         Intrinsics.checkExpressionValueIsNotNull(textView, "tvEmployeeName");
         textView.setText(statusItem.employeeName);
         textView = (AppCompatTextView)itemView.findViewById(ResourceIds.tvEmployeeName);
         Intrinsics.checkExpressionValueIsNotNull(textView, "tvEmployeeName");
         textView.setVisibility(0);
      }

      // Department name follows the same show-or-hide rule.
      text = statusItem.departmentName;
      if(text != null) {
         if(text.length() == 0) {
            isEmpty = true;
         } else {
            isEmpty = false;
         }
      } else {
         isEmpty = true;
      }

      if(isEmpty) {
         textView = (AppCompatTextView)itemView.findViewById(ResourceIds.tvDepartmentName);
         Intrinsics.checkExpressionValueIsNotNull(textView, "tvDepartmentName");
         textView.setVisibility(8);
      } else {
         textView = (AppCompatTextView)itemView.findViewById(ResourceIds.tvDepartmentName);
         Intrinsics.checkExpressionValueIsNotNull(textView, "tvDepartmentName");
         textView.setText(statusItem.departmentName);
         textView = (AppCompatTextView)itemView.findViewById(ResourceIds.tvDepartmentName);
         Intrinsics.checkExpressionValueIsNotNull(textView, "tvDepartmentName");
         textView.setVisibility(0);
      }

      // Reason is empty when null, including when the StatusItem mask dropped it, or when its
      // length is zero.
      text = statusItem.reason;
      if(text != null) {
         if(text.length() == 0) {
            isEmpty = emptyDefault;
         } else {
            isEmpty = false;
         }
      } else {
         isEmpty = true;
      }

      if(isEmpty) {
         textView = (AppCompatTextView)itemView.findViewById(ResourceIds.tvReason);
         Intrinsics.checkExpressionValueIsNotNull(textView, "tvReason");
         textView.setVisibility(8);
      } else {
         textView = (AppCompatTextView)itemView.findViewById(ResourceIds.tvReason);
         Intrinsics.checkExpressionValueIsNotNull(textView, "tvReason");
         textView.setText(statusItem.reason);
         textView = (AppCompatTextView)itemView.findViewById(ResourceIds.tvReason);
         Intrinsics.checkExpressionValueIsNotNull(textView, "tvReason");
         textView.setVisibility(0);
      }

      textView = (AppCompatTextView)itemView.findViewById(ResourceIds.tvCount);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tvCount");
      // String.valueOf gives the count as decimal text, so 12 becomes "12"; a null count gives the
      // text "null".
      textView.setText(String.valueOf(statusItem.count));
   }

   @Override
   public BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // attachToRoot is false so RecyclerView attaches the view itself.
      View view = inflater.inflate(R.layout.item_status_asset, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026tus_asset, parent, false)");
      return new BaseViewHolder(view);
   }
}
