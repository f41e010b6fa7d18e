/*
 * Renders the user header row. It inflates the user-info layout into a BaseViewHolder. On bind, it
 * copies full name, code and title from the item's AppInfo into text views, then gives the avatar
 * view the name followed by the avatar value to load. When the item carries no AppInfo, binding
 * changes no views.
 */
package app.more.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;
import app.ui.adapter.BaseViewHolder;
import app.allocation.process.AppInfo;

import com.drakeet.multitype.ItemViewBinder;
import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.customview.image.AvatarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserInfoAdapterDelegate extends ItemViewBinder {

    public UserInfoAdapterDelegate(Function0<Unit> onClick) {}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_more_user_info, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        UserInfoItem userInfoItem = (UserInfoItem) item;

        View itemView = holder.itemView;
        AppInfo userInfo = userInfoItem.userInfo;
        // userInfo is null when MoreFragment found no cached user info, an empty string, or JSON
        // it could not parse.
        if (userInfo != null) {
            TextView tvUserName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvUserName);
            tvUserName.setText(userInfo.fullName);
            TextView tvCode = (AppCompatTextView) itemView.findViewById(ResourceIds.tvCode);
            tvCode.setText(userInfo.code);
            TextView tvTitle = (AppCompatTextView) itemView.findViewById(ResourceIds.tvTitle);
            tvTitle.setText(userInfo.title);
            AvatarView avAvatarUser = (AvatarView) itemView.findViewById(ResourceIds.avAvatarUser);
            AvatarView.setNameText(avAvatarUser, userInfo.fullName, false, 2);
            avAvatarUser.loadAvatar(userInfo.avatar);
        }
    }

}
