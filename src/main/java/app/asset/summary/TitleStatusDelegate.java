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
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.drakeet.multitype.ItemViewBinder;
import androidx.core.view.ViewCompat;
import vn.com.cyretro.amisasset.R;

/**
 * Row binder for ExpandableGroupItem data using the item_title_status_asset layout. The same
 * layout is also used by AmountDelegate.
 */
public final class TitleStatusDelegate extends ItemViewBinder<ExpandableGroupItem, BaseViewHolder> {

    public final Function1<ExpandableGroupItem, Unit> onItemClick;

    /**
     * Khởi tạo một instance của class [TitleStatusDelegate]
     */
    public TitleStatusDelegate(
        Function1<? super ExpandableGroupItem, Unit> onItemClick
    ) {
        // A function accepting a supertype of ExpandableGroupItem also accepts
        // ExpandableGroupItem, so narrowing the stored type still passes only that type.
        this.onItemClick = (Function1<ExpandableGroupItem, Unit>) onItemClick;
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
    public void onBindViewHolder(BaseViewHolder holder, ExpandableGroupItem data) {
        // data must be an ExpandableGroupItem, or this cast throws ClassCastException.
        ExpandableGroupItem item = (ExpandableGroupItem) data;
        View view = holder.itemView;
        ((AppCompatTextView) view.findViewById(ResourceIds.tvCount))
            .setVisibility(View.INVISIBLE);
        ((AppCompatTextView) view.findViewById(ResourceIds.tvTitle))
            .setText(item.title);
        // The arrow is turned 0F when the item is expanded and 180F otherwise.
        ViewCompat.setRotation(
            (AppCompatImageView) view.findViewById(ResourceIds.ivArrow),
            item.expanded ? 0F : 180F);

        // A new listener is created on every bind, so a recycled row holds the item bound now.
        holder.itemView.setOnClickListener(new DebouncedClickListener(holder.itemView, new GroupClickListener(view, this, item)));
    }

    // endregion
}
