/*
 * Renders the version footer row. It inflates the version layout and, on bind, formats a
 * string-resource template with two fixed literal arguments into the version text view.
 * VersionItem holds no data, so every version row shows the same text.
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

import com.drakeet.multitype.ItemViewBinder;
import vn.com.cyretro.amisasset.R;

public final class VersionAdapterDelegate extends ItemViewBinder {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_more_version, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        VersionItem versionItem = (VersionItem) item;

        View itemView = holder.itemView;
        TextView tvVersion = (AppCompatTextView) itemView.findViewById(ResourceIds.tvVersion);
        // The template is resolved through the item view's context, so it comes from that
        // context's resources.
        tvVersion.setText(itemView.getContext().getString(
                R.string.more_version_template,
                "0.3",
                "R6"));
    }
}
