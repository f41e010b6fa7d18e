/*
 * Shows the list of assets not yet audited. When the view is created, it builds a list adapter
 * whose row click opens a detail screen for the clicked asset, wires the adapter into the recycler
 * view, marks it loading and asks the presenter to load. The presenter later calls showItems,
 * which hands the items to the adapter and reveals a description line carrying their count. Views
 * are looked up through findView, which caches them until onDestroyView clears the cache.
 */
package app.audit.nonauditbytype;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.allocation.enums.AuditItem;
import app.allocation.process.AssetItem;
import audit.detail.AuditDetailFragment;
import app.audit.nonauditbytype.adapter.NonAuditDetailAdapter;
import app.auth.Presenter;
import app.toast.decor.VerticalSpaceDecoration;
import app.ui.base.MvpFragment;
import app.ui.base2.BaseActivity;
import app.ui.ids.ResourceIds;
import app.util2.FormatUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.com.cyretro.amisasset.R;

public final class NonAuditByTypeFragment extends MvpFragment implements NonAuditByTypeView {

    /**
     * Created in onViewCreated, so showItems depends on it being set before the presenter delivers
     * data.
     */
    public NonAuditDetailAdapter adapter;
    /**
     * Maps view ids to views already looked up. findView creates it lazily and it is emptied when
     * the view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public Presenter createPresenter() {
        return new NonAuditByTypePresenterImpl();
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.ic_nav_back;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_non_audit;
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

    @Override
    public void onLeftIconClick() {
        requireHostActivity().onBackPressed();
    }

    @Override
    public void showItems(final ArrayList<AssetItem> assetItems) {
        adapter.addItems(assetItems);

        View description = (AppCompatTextView) findView(ResourceIds.tvDescription);
        description.setVisibility(View.VISIBLE);
        TextView descriptionText = (AppCompatTextView) findView(ResourceIds.tvDescription);
        // The count shown is the size of the list passed in, not the adapter's total. A null list
        // passes null to the formatter.
        descriptionText.setText(androidx.core.text.HtmlCompat.fromHtml(getString(R.string.template_non_audit_by_type,
                FormatUtils.formatNumber(assetItems != null ? Integer.valueOf(assetItems.size()) : null, null, 0, null, false, 15)), 63));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each tap on a row pushes a detail screen for that asset onto the host activity.
        Function1<AssetItem, Unit> callback = new Function1<AssetItem, Unit>() {
            @Override
            public Unit invoke(AssetItem assetItem) {
                AuditDetailFragment screen = AuditDetailFragment.newInstance(assetItem);
                BaseActivity.addFragment(requireHostActivity(), screen, false, 0, null, 14, null);
                return Unit.INSTANCE;
            }
        };
        adapter = new NonAuditDetailAdapter(requireHostActivity(), null, callback);

        // The type argument is parsed but not used further
        AuditItem type = AuditItem.AMOUNT_DIFFERENCE;
        Bundle args = getArguments();
        if (args != null) {
            String str = args.getString("KEY_TYPE");
            if (str != null) {
                type = AuditItem.valueOf(str);
                if (type == null) {
                    type = AuditItem.AMOUNT_DIFFERENCE;
                }
            }
        }

        RecyclerView recyclerView = (RecyclerView) findView(ResourceIds.rvDataType);

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new VerticalSpaceDecoration(
                recyclerView.getResources().getDimensionPixelSize(R.dimen.line)));
        recyclerView.setHasFixedSize(true);

        // Loading is set before loadData, so it is already in place before any result can reach
        // showItems.
        adapter.setLoading(true);
        ((NonAuditByTypePresenter) requirePresenter()).loadData();
    }

    // Looks up a view of the fragment's layout, caching it by id
    @Override
    public View findView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A cached null, such as an id absent from the layout, counts as a miss, so the lookup is
        // retried on every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                // Before the view exists, or after it is destroyed, null is returned and nothing
                // is cached.
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_after_audit_non_audit_by_type;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without clearing, the cache would return views of the destroyed layout after the
        // fragment's view is recreated.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

}
