package app.asset.summary;

import app.util2.DebouncedClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.drakeet.multitype.ItemViewBinder;
import androidx.core.view.ViewCompat;
import vn.com.cyretro.amisasset.R;

/**
 * Row binder for MaintainTitleWrapper data using the item_expand_view layout. Clicks report the
 * wrapped ExpandableTitleItem.
 */
public final class ExpandDelegate extends ItemViewBinder<MaintainTitleWrapper, BaseViewHolder> {

    // region Properties
    /**
     * Hàm OnItemClick
     */
    public final Function1<ExpandableTitleItem, Unit> onItemClick;

    // endregion

    // region Constructor
    /**
     * Khởi tạo một instance của class [ExpandDelegate]
     */
    public ExpandDelegate(Function1<? super ExpandableTitleItem, Unit> onItemClick) {
        // A function accepting a supertype of ExpandableTitleItem also accepts
        // ExpandableTitleItem, so the narrowed type still passes only that type.
        this.onItemClick = (Function1<ExpandableTitleItem, Unit>) onItemClick;
    }
    // endregion

    // region Overrides

    /**
     * Tạo view holder hiển thị
     * @param inflater bộ view inflater
     * @param parent vùng hiển thị
     *
     * @return [BaseViewHolder]
     */
    @Override
    public BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {

        return new BaseViewHolder(
            inflater.inflate(R.layout.item_expand_view, parent, false)
        );
    }

    /**
     * Bind view holder (Hiển thị view holder)
     * @param holder view holder
     * @param data item
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, MaintainTitleWrapper data) {
        // data must be a MaintainTitleWrapper, or this cast throws ClassCastException.
        MaintainTitleWrapper item = (MaintainTitleWrapper) data;
        View view = holder
            .itemView;

        // Hiển thị trạng thái của phần tử
        ViewCompat.setRotation(
            (AppCompatImageView) view.findViewById(ResourceIds.ivArrow),
            item.item.expanded ? 0F : 180F);

        // A new listener is built on each bind so it wraps the currently bound item.
        holder.itemView.setOnClickListener(new DebouncedClickListener(holder.itemView, new ExpandClickListener(this, item)));
    }

    // endregion
}
