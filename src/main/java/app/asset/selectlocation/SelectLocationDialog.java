/*
 * Dialog for splitting the selected asset across locations, one row per location with its own
 * chosen quantity. onViewCreated fills the header from selectedAsset and binds Done and Close to
 * ClickHandler indices 0 and 1 through debounced listeners. It then hands the assets list to
 * LocationAdapter, whose change callback re-runs updateQuantity so the total follows each edit.
 * Callers fill the public assets, selectedAsset and onAssetsSelected fields before the view is
 * created, because they are read then and again when Done is pressed. Views come from a lazily
 * built id cache that is cleared on view destruction and on onCleanup.
 */
package app.asset.selectlocation;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.allocation.enums.AssetStatus;
import app.allocation.process.AssetItem;
import app.asset.selectlocation.adapter.LocationAdapter;
import app.util2.DebouncedClickListener;
import app.toast.decor.VerticalSpaceDecoration;
import app.ui.base.BaseDialogFragment;
import app.ui.ids.ResourceIds;
import app.util2.FormatUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.com.cyretro.amisasset.R;

/**
 * Dialog chn v tr ti sn.
 */
public final class SelectLocationDialog extends BaseDialogFragment {
    /**
     * Hm cp nht s lng sau khi la chn.
     */
    public Function1<? super ArrayList<AssetItem>, Unit> onAssetsSelected;

    /**
     * Cache of views looked up by id.
     */
    public HashMap viewCache;

    /**
     * Built in onViewCreated over the same assets list, so quantity edits in rows land on the
     * items ClickHandler later filters.
     */
    public LocationAdapter adapter;

    /**
     *  ti sn cn cp pht.
     */
    public AssetItem selectedAsset;

    /**
     * Danh sch v tr chn.
     */
    public final ArrayList<AssetItem> assets = new ArrayList<>();

    @Override
    public void onDestroyView() {
        // The cached views belong to the hierarchy being destroyed, so the cache is cleared.
        // Otherwise a recreated view would get stale references from findCachedViewById.
        super.onDestroyView();
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dismissLoading();

        TextView tvAssetName = (AppCompatTextView) findCachedViewById(ResourceIds.tvAssetName);
        AssetItem asset = this.selectedAsset;
        tvAssetName.setText(asset != null ? asset.assetName : null);
        TextView tvAssetCode = (AppCompatTextView) findCachedViewById(ResourceIds.tvAssetCode);
        AssetItem asset1 = this.selectedAsset;
        tvAssetCode.setText(asset1 != null ? asset1.assetCode : null);
        // Shows the starting total before the adapter exists. The status line always shows the
        // NOT_USE label, which matches the status code ClickHandler writes into each result.
        updateQuantity();
        TextView tvAssetStatus = (AppCompatTextView) findCachedViewById(ResourceIds.tvAssetStatus);
        tvAssetStatus.setText(getString(AssetStatus.NOT_USE.label));

        AppCompatTextView tvDone = (AppCompatTextView) findCachedViewById(ResourceIds.tvDone);
        // The handler keeps this dialog and reads its fields only when clicked, so later changes
        // to assets or the callback still apply.
        tvDone.setOnClickListener(new DebouncedClickListener(tvDone, new ClickHandler(0, this)));
        AppCompatImageView ivClose = (AppCompatImageView) findCachedViewById(ResourceIds.ivClose);
        ivClose.setOnClickListener(new DebouncedClickListener(ivClose, new ClickHandler(1, this)));

        // The callback ignores which item changed and recomputes the whole sum.
        this.adapter = new LocationAdapter(requireHostActivity(), assets, item -> {
            updateQuantity();
            return Unit.INSTANCE;
        });
        RecyclerView rvData = (RecyclerView) findCachedViewById(ResourceIds.rvData);
        rvData.setAdapter(adapter);
        ((RecyclerView) findCachedViewById(ResourceIds.rvData))
                .addItemDecoration(new VerticalSpaceDecoration(getResources().getDimensionPixelSize(R.dimen.line)));
    }

    /**
     * Shows the total of the quantities chosen for all locations.
     */
    public final void updateQuantity() {
        // Sums locationQuantity over every row, counting null rows and null quantities as 0. For
        // example, [2, null, 3] shows 5.
        TextView tvQuantity = (AppCompatTextView) findCachedViewById(ResourceIds.tvQuantity);
        int total = 0;
        for (AssetItem item : assets) {
            Integer locationQuantity;
            int quantity;
            if (item != null && (locationQuantity = item.locationQuantity) != null) {
                quantity = locationQuantity;
            } else {
                quantity = 0;
            }
            total += quantity;
        }
        tvQuantity.setText(getString(R.string.template_selected,
                FormatUtils.formatNumber(Integer.valueOf(total), null, 0, null, false, 15)));
    }

    /**
     * The map is created on first call. With no fragment view yet, the method returns null, which
     * the casts and calls in onViewCreated and updateQuantity do not check, so those must run
     * after the view exists.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A lookup that finds nothing stores null, so that id is searched again on the next
            // call rather than served from the cache.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_asset_location_fragment;
    }

    @Override
    public void onCleanup() {
        // Same clearing as onDestroyView, for the base class's cleanup path.
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public int getWindowWidth() {
        Resources resources = getResources();
        // Screen width minus padding_layout on both sides; for example, 1080 px with 16 px padding
        // gives a 1048 px dialog.
        return resources.getDisplayMetrics().widthPixels
                - getResources().getDimensionPixelSize(R.dimen.padding_layout) * 2;
    }
}
