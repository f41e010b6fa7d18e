/*
 * Binds notification responses into recycler list rows and forwards taps to a caller-supplied
 * function. Each bind fills the title, message and time, shows the app logo as the avatar and
 * hides the small icon. It also registers a NotificationClickListener holding that row's item,
 * which calls onItemClick on click.
 */
package app.detail.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.allocation.process.NotificationResponse;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import app.ui.model.ListItem;
import app.util2.FormatUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.customview.image.AvatarView;

public final class NotificationAdapter extends BaseRecyclerAdapter<NotificationResponse, BaseViewHolder> {

    public NotificationAdapter(Context ctx, ArrayList<NotificationResponse> items,
                               Function1<? super NotificationResponse, Unit> onItemClick) {
        super(ctx, items);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // The wildcard function type is narrowed by cast to fit the field; the shown listener only
        // invokes it with NotificationResponse items.
        this.onItemClick = (Function1<NotificationResponse, Unit>) onItemClick;
    }

    public final Function1<NotificationResponse, Unit> onItemClick;

    @Override
    public int getContentLayoutId() {
        return R.layout.item_notification;
    }

    @NotNull
    @Override
    public BaseViewHolder createContentViewHolder(@NotNull View v, int viewType) {
        return new BaseViewHolder(v);
    }

    public Function1<NotificationResponse, Unit> getOnItemClick() {
        return onItemClick;
    }

    @Override
    public void bindContentItem(@NotNull BaseViewHolder holder, @NotNull NotificationResponse item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        NotificationResponse notify = (NotificationResponse) item;
        View v = holder.itemView;
        AppCompatImageView iv = v.findViewById(ResourceIds.ivSmall);
        // INVISIBLE hides the icon but keeps its layout space, so the row's alignment does not
        // shift.
        iv.setVisibility(View.INVISIBLE);

        AvatarView av = v.findViewById(ResourceIds.avNotify);
        // Every row shows the app logo; the lines below fill the title and message, and parse the
        // time as ISO text and render it as hour:minute day/month/year.
        av.setImageResourceId(R.drawable.ic_logo_app);
        ((TextView) v.findViewById(ResourceIds.tvTitle)).setText(notify.postTitle);
        ((TextView) v.findViewById(ResourceIds.tvContent)).setText(notify.message);
        ((TextView) v.findViewById(ResourceIds.tvTime)).setText(FormatUtils.formatDate(FormatUtils.parseIsoDate(notify.time), "HH:mm dd/MM/yyyy"));

        // Rebound on each bind because recycled rows must report the item they now show, not a
        // previous one.
        mobile.ui.view.common.extensions.ClickUtils.onClick(v, new NotificationClickListener(this, notify));

    }
}
