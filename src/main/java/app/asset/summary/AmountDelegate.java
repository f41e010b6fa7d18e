package app.asset.summary;

import app.util2.DebouncedClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import app.util2.FormatUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.drakeet.multitype.ItemViewBinder;
import androidx.core.view.ViewCompat;
import vn.com.cyretro.amisasset.R;

/**
 * Binder hiển thị dòng tiêu đề số lượng
 */
public final class AmountDelegate extends ItemViewBinder<AmountItem, BaseViewHolder> {

    public final Function1<AmountItem, Unit> onItemClick;

    /**
     * Khởi tạo một instance của class [AmountDelegate]
     */
    public AmountDelegate(
        Function1<? super AmountItem, Unit> onItemClick
    ) {
        // A function accepting a supertype of AmountItem also accepts AmountItem, so narrowing the
        // stored type still passes only AmountItem.
        this.onItemClick = (Function1<AmountItem, Unit>) onItemClick;
    }

    // region Methods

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
            inflater.inflate(R.layout.item_title_status_asset, parent, false)
        );
    }

    /**
     * Bind view holder (Hiển thị view holder)
     * @param holder view holder
     * @param data item
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, AmountItem data) {
        // data must be an AmountItem, or this cast throws ClassCastException.
        AmountItem item = (AmountItem) data;
        View view = holder.itemView;

        ((AppCompatTextView) view.findViewById(ResourceIds.tvCount))
            .setText("(" + FormatUtils.formatNumber(Integer.valueOf(item.count), null, 0, null, false, 15) + ")");
        ((AppCompatTextView) view.findViewById(ResourceIds.tvTitle))
            .setText(view.getContext().getString(R.string.amount));
        // The arrow is turned 180F when the item is expanded and 0F otherwise.
        ViewCompat.setRotation(
            (AppCompatImageView) view.findViewById(ResourceIds.ivArrow),
            item.expanded ? 180F : 0F);

        // The listener is rebuilt on each bind, so a recycled row forwards the item it now shows.
        holder.itemView.setOnClickListener(new DebouncedClickListener(holder.itemView, new AmountClickListener(view, this, item)));
    }

    // endregion
}
