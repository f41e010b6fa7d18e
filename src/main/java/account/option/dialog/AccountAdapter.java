/*
 * Shows each UserPlatform as a row of R.layout.view_account with its full name, user name and a
 * check mark when selected, and passes row taps to the callback given at construction. Each tap
 * goes through a DebouncedClickListener to an AccountClickHandler, which reads onItemClick back
 * from this adapter. The selected flag on each item is set by the owner of the list, not here.
 */
package account.option.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import app.ui.ids.ResourceIds;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.model.ListItem;
import app.model2.UserPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.util2.DebouncedClickListener;

import vn.com.cyretro.amisasset.R;

public final class AccountAdapter
extends BaseRecyclerAdapter {
    /**
     * May be null, in which case taps do nothing.
     */
    public final Function1<UserPlatform, Unit> onItemClick;

    @Override
    public BaseViewHolder createContentViewHolder(View view, int viewType) {
        return new BaseViewHolder(view);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.view_account;
    }

    /**
     * Context and items must be non-null and are checked right after the base constructor, but the
     * callback is not checked.
     */
    public AccountAdapter(Context context, ArrayList<UserPlatform> arrayList, Function1<? super UserPlatform, Unit> onItemCallback) {
        super(context, arrayList);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(arrayList, "items");
        this.onItemClick = (Function1<UserPlatform, Unit>) onItemCallback;
    }

    @Override
    public void bindContentItem(BaseViewHolder baseViewHolder, ListItem listItem, int position) {
        // The base adapter must supply only UserPlatform items here. A null item renders as blank
        // text with the check mark hidden.
        UserPlatform userPlatform = (UserPlatform) listItem;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        // Any failure while binding is printed and swallowed, so the row may be left partly bound
        // but the list does not crash.
        try {
            View itemView = baseViewHolder.itemView;
            TextView tvName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvName);
            Intrinsics.checkExpressionValueIsNotNull(tvName, "tvName");
            String name = userPlatform != null ? userPlatform.fullName : null;
            if (name == null) {
                name = "";
            }
            tvName.setText(name);
            TextView tvUserName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvUserName);
            Intrinsics.checkExpressionValueIsNotNull(tvUserName, "tvUserName");
            String userName = userPlatform != null ? userPlatform.userName : null;
            userName = userName != null ? userName : "";
            tvUserName.setText(userName);
            ImageView ivCheck = (AppCompatImageView) itemView.findViewById(ResourceIds.ivCheck);
            Intrinsics.checkExpressionValueIsNotNull(ivCheck, "ivCheck");
            // 0 is View.VISIBLE and 8 is View.GONE, so the check mark of an unselected row takes
            // up no space.
            ivCheck.setVisibility(userPlatform != null && userPlatform.selected ? 0 : 8);
            // A new listener is set on every bind so that a recycled row reports the item it now
            // shows.
            itemView.setOnClickListener(new DebouncedClickListener(itemView, new AccountClickHandler(this, userPlatform)));
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
