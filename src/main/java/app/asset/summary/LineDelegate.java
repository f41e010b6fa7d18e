package app.asset.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.BaseViewHolder;
import com.drakeet.multitype.ItemViewBinder;
import vn.com.cyretro.amisasset.R;

/**
 * Row binder for LineItem data. The binding step is empty because no per-item value is written.
 */
public final class LineDelegate extends ItemViewBinder<LineItem, BaseViewHolder> {

    /**
     * Khởi tạo một instance của class [LineDelegate]
     */
    public LineDelegate() {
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
        // The inflated item_line_view is shown as is, and no view state is set that would need
        // resetting on recycle.
        return new BaseViewHolder(
            inflater.inflate(R.layout.item_line_view, parent, false)
        );
    }

    /**
     * Bind view holder (Hiển thị view holder)
     * @param holder view holder
     * @param item item
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, LineItem item) {
        // Không có dữ liệu cần hiển thị
    }

    // endregion
}
