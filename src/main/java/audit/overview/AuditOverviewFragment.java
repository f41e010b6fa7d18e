/*
 * Post-audit summary screen that lists five kinds of changes above a total line. onViewCreated
 * builds the adapter and the list, then asks the presenter to load; results arrive through
 * showChanges, which fills the adapter with one row per change kind, and through showTotal, which
 * writes the counts into tvTotal. showTotal also copies the counts into the static
 * AuditActivity.auditData and posts a fragment result under AfterAuditFragment's simple name.
 * Tapping a row opens AuditResultFragment for that item type.
 */
package audit.overview;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.allocation.process.AuditResponse;
import app.allocation.process.AuditStaticalResponse;
import app.audit.afteraudit.AfterAuditFragment;
import app.audit.detail2.AuditResultFragment;
import app.auth.Presenter;
import app.allocation.enums.AuditItem;
import app.audit.type.AuditState;
import app.toast.decor.VerticalSpaceDecoration;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.base.MvpFragment;
import app.ui.base2.BaseActivity;
import app.ui.ids.ResourceIds;
import app.ui.model.EditTextItem;
import app.util2.FormatUtils;

import audit.overview.adapter.AuditOverviewAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.AuditActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Thống kê thay đổi Kiểm kê - Màn khi ấn sau kiểm kê
 */
public final class AuditOverviewFragment extends MvpFragment implements AuditOverviewView {

    /**
     * Assigned in onViewCreated; showChanges writes into it, so it has to exist before loadData
     * delivers results.
     */
    public AuditOverviewAdapter adapter;

    public HashMap _$_findViewCache;

    @Override
    public Presenter createPresenter() {
        return new AuditOverviewPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audit_overview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after onDestroyView stops the cache from handing back views of the destroyed
        // layout.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");

        super.onViewCreated(view, bundle);

        // The third argument is the row click handler, and the adapter is assigned before loadData
        // below because showChanges adds items to it.
        adapter = new AuditOverviewAdapter(requireHostActivity(), null, new OpenAuditDetailHandler());

        RecyclerView recyclerView = (RecyclerView) findView(ResourceIds.rvData);
        // Rows are separated by a vertical gap equal to the padding_small dimension, converted to
        // pixels.
        recyclerView.addItemDecoration(new VerticalSpaceDecoration(recyclerView.getResources().getDimensionPixelSize(R.dimen.padding_small)));
        recyclerView.setHasFixedSize(true);
        AuditOverviewAdapter adapter2 = adapter;
        if (adapter2 != null) {
            recyclerView.setAdapter(adapter2);
            ((AuditOverviewPresenter) requirePresenter()).loadData();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Row click handler. It opens AuditResultFragment with KEY_TYPE set to the clicked AuditItem's
     * enum name (null if the item is null) and KEY_AUDITED set to AuditState.AUDITED's value, then
     * adds that fragment through the host activity.
     */
    public final class OpenAuditDetailHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<AuditItem, kotlin.Unit> {

        public OpenAuditDetailHandler() {
            super(1);
        }

        @Override
        public kotlin.Unit invoke(AuditItem o) {
            AuditItem auditItem = (AuditItem) o;

            BaseActivity host = AuditOverviewFragment.this.requireHostActivity();

            AuditState statusAudit = AuditState.AUDITED;
            Intrinsics.checkParameterIsNotNull(statusAudit, "statusAuditEnum");
            Fragment fragment = new AuditResultFragment();
            Intrinsics.checkParameterIsNotNull(statusAudit, "statusAuditEnum");

            kotlin.Pair[] pairs2 = new kotlin.Pair[2];
            pairs2[0] = new kotlin.Pair<>("KEY_TYPE", auditItem != null ? auditItem.name() : null);
            pairs2[1] = new kotlin.Pair<>("KEY_AUDITED", statusAudit.value);

            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(pairs2));

            // Mặt nạ 14: các tham số sau fragment lấy giá trị mặc định
            BaseActivity.addFragment$default(host, fragment, false, 0, null, 14, null);
            return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public void showTotal(AuditResponse data) {
        Object[] args = new Object[2];

        AppCompatTextView tvTotal = (AppCompatTextView) AuditOverviewFragment.this.findView(ResourceIds.tvTotal);
        Intrinsics.checkExpressionValueIsNotNull(tvTotal, "tvTotal");

        // The template takes the real quantity first and the expected quantity second; each count
        // passed to formatNumber is null when data is null.
        args[0] = FormatUtils.formatNumber(data != null ? data.quantityReal : null, null, 0, null, false, 15);
        args[1] = FormatUtils.formatNumber(data != null ? data.quantity : null, null, 0, null, false, 15);

        // The filled template is parsed as HTML so that markup inside the string resource is
        // rendered.
        tvTotal.setText(androidx.core.text.HtmlCompat.fromHtml(getString(R.string.template_audit_overview_result, args), 63));

        AppCompatTextView tvTotal2 = (AppCompatTextView) AuditOverviewFragment.this.findView(ResourceIds.tvTotal);
        Intrinsics.checkExpressionValueIsNotNull(tvTotal2, "tvTotal");
        Intrinsics.checkParameterIsNotNull(tvTotal2, "$this$visible");
        // 0 is View.VISIBLE, so the total line appears once the first result arrives, or the
        // all-null fallback that TotalCallback.showMessage sends.
        tvTotal2.setVisibility(0);

        // The activity-wide audit data follows each result: quantityReal and quantity are
        // overwritten even when the new value is null, as happens with the all-null response sent
        // alongside a message.
        AuditResponse auditResponse = AuditActivity.auditData;
        if (auditResponse != null) {
            auditResponse.quantityReal = data != null ? data.quantityReal : null;
        }

        AuditResponse auditResponse2 = AuditActivity.auditData;
        if (auditResponse2 != null) {
            auditResponse2.quantity = data != null ? data.quantity : null;
        }

        AuditResponse auditResponse3 = AuditActivity.auditData;
        // Unlike the two counts, notAudit is copied only when the response carries a non-null
        // value, so otherwise the stored value stays.
        if (auditResponse3 != null && data != null && data.notAudit != null) {
            auditResponse3.notAudit = data != null ? data.notAudit : null;
        }

        kotlin.Pair[] arr = { };
        String name = AfterAuditFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(name, "AfterAuditFragment::class.java.simpleName");
        // An empty bundle posted under AfterAuditFragment's simple name notifies any listener
        // registered with the parent fragment manager for that key.
        getParentFragmentManager().setFragmentResult(name, androidx.core.os.BundleKt.bundleOf(arr));
    }

    @Override
    public void showChanges(AuditStaticalResponse data) {

        // Builds five rows in a fixed order: quantity, usage info, location, status differences
        // and new assets. Each value is null when data is null.
        EditTextItem[] arr = new EditTextItem[5];
        EditTextItem editTextItem1 = new EditTextItem(AuditItem.AMOUNT_DIFFERENCE, data != null ? data.quantityDiff : null, false, null, null, null, 60);
        arr[0] = editTextItem1;
        EditTextItem editTextItem2 = new EditTextItem(AuditItem.INFO_DIFFERENCE, data != null ? data.useInforDiff : null, false, null, null, null, 60);
        arr[1] = editTextItem2;
        EditTextItem editTextItem3 = new EditTextItem(AuditItem.LOCATION_DIFFERENCE, data != null ? data.locationDiff : null, false, null, null, null, 60);
        arr[2] = editTextItem3;
        EditTextItem editTextItem4 = new EditTextItem(AuditItem.STATUS_DIFFERENCE, data != null ? data.statusDiff : null, false, null, null, null, 60);
        arr[3] = editTextItem4;
        EditTextItem editTextItem5 = new EditTextItem(AuditItem.NEW_ASSET, data != null ? data.externalQuantity : null, false, null, null, null, 60);
        arr[4] = editTextItem5;

        ArrayList list = kotlin.collections.CollectionsKt.arrayListOf(arr);

        BaseRecyclerAdapter adapter2 = adapter;
        if (adapter2 != null) {
            adapter2.addItems(list);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Looks up id in the cache and falls back to findViewById on the root view. Nothing is cached
     * while getView() is null, and a null result is looked up again on the next call.
     */
    @Override
    public View findView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                view = null;
            }  else {
                view = view2.findViewById(id);
                _$_findViewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

}
