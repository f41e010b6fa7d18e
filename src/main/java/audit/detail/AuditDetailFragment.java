/*
 * Shows the audit result for one asset as a RecyclerView of labelled rows. newInstance stores the
 * asset as JSON in the arguments, and onViewCreated parses it back, creates the adapter in a
 * loading state and asks the presenter for data: by detail id for new records, by asset code
 * otherwise. The presenter callbacks then call showAudit or showAssetDetail, which build the row
 * list and append it to the adapter, and refreshAdapter, which drops the loading footer. All three
 * need adapterAfter, which is created at the start of onViewCreated.
 */
package audit.detail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;
import app.audit.model.AuditItemType;
import app.asset.audit.core.data.type.DifferenceType;
import app.allocation.process.AssetItem;
import app.allocation.process.DetailAuditResponse;
import app.toast.decor.VerticalSpaceDecoration;
import app.auth.Presenter;
import app.ui.base.MvpFragment;
import app.ui.model.EditTextItem;
import app.util2.FormatUtils;

import app.audit.assetdetail.AuditDetailByAssetAdapter;

import com.google.gson.GsonBuilder;

import vn.com.cyretro.amisasset.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class AuditDetailFragment extends MvpFragment implements AuditDetailView {
    /**
     * The asset travels as a JSON string under KEY_DATA, and onViewCreated reads it back with the
     * same key.
     */
    public static final AuditDetailFragment newInstance(AssetItem assetItem) {
        AuditDetailFragment fragment = new AuditDetailFragment();
        Pair[] pairs = new Pair[1];
        String json = FormatUtils.toJson(assetItem);
        pairs[0] = new Pair<>("KEY_DATA", json);
        fragment.setArguments(androidx.core.os.BundleKt.bundleOf(pairs));
        return fragment;
    }

    @Override // app.ui.base.MvpFragment
    public int getLayoutId() {
        return R.layout.fragment_after_audit_detail_by_diff_asset;
    }

    @Override // app.ui.base.MvpFragment
    public boolean hasHeader() {
        return true;
    }

    @Override // app.ui.base.MvpFragment
    public int getLeftIconRes() {
        return R.drawable.ic_nav_back;
    }

    @Override // app.ui.base.MvpFragment
    public int getTitleRes() {
        return R.string.title_audit_result;
    }

    @Override // app.ui.base.MvpFragment
    public Presenter createPresenter() {
        return new AuditDetailPresenterImpl();
    }

    @Override // app.ui.base.MvpFragment
    public void onLeftIconClick() {
        requireHostActivity().onBackPressed();
    }

    @Override // app.ui.base.MvpFragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // The adapter is created first because the later steps and every view callback read
        // adapterAfter and throw if it is still null.
        this.adapterAfter = new AuditDetailByAssetAdapter(requireHostActivity(), null);
        Bundle arguments = getArguments();
        String string = arguments != null ? arguments.getString("KEY_DATA") : null;
        Object obj;
        // Missing arguments, an empty string or JSON that fails to parse all leave auditAsset null
        // rather than throwing; lenient parsing accepts slightly malformed JSON.
        if (string != null && string.length() != 0) {
            try {
                GsonBuilder builder = new GsonBuilder();
                builder.setLenient();
                obj = builder.create().fromJson(string, AssetItem.class);
            } catch (Exception e) {
                obj = null;
            }
        } else {
            obj = null;
        }
        this.auditAsset = (AssetItem) obj;
        RecyclerView recyclerView = (RecyclerView) findView(ResourceIds.rvData);
        AuditDetailByAssetAdapter auditDetailByAssetAdapter = this.adapterAfter;
        if (auditDetailByAssetAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterAfter");
            throw null;
        }
        recyclerView.setAdapter(auditDetailByAssetAdapter);
        recyclerView.addItemDecoration(new VerticalSpaceDecoration(recyclerView.getResources().getDimensionPixelSize(R.dimen.line)));
        recyclerView.setHasFixedSize(true);
        AuditDetailByAssetAdapter auditDetailByAssetAdapter2 = this.adapterAfter;
        if (auditDetailByAssetAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterAfter");
            throw null;
        }
        // The adapter stays in its loading state until refreshAdapter removes the footer when the
        // callback receives a message.
        auditDetailByAssetAdapter2.setLoading(true);
        AssetItem assetItem = this.auditAsset;
        Integer differenceType = assetItem != null ? assetItem.differenceType : null;
        int recordNew = DifferenceType.RECORD_NEW.value;
        // new records are loaded by their detail id, others by asset id
        if (differenceType == null || differenceType.intValue() != recordNew) {
            AuditDetailPresenter auditDetailPresenter = (AuditDetailPresenter) requirePresenter();
            AssetItem assetItem2 = this.auditAsset;
            auditDetailPresenter.showDetail(assetItem2 != null ? assetItem2.assetCode : null);
        } else {
            AuditDetailPresenter auditDetailPresenter2 = (AuditDetailPresenter) requirePresenter();
            AssetItem assetItem3 = this.auditAsset;
            auditDetailPresenter2.showQuantity(assetItem3 != null ? assetItem3.detailId : null);
        }
        AssetItem assetItem4 = this.auditAsset;
        // The header title is the asset name, and it is null when the arguments could not be
        // parsed.
        setTitle(assetItem4 != null ? assetItem4.assetName : null);
    }

    @Override // audit.detail.AuditDetailView
    public void showAudit(DetailAuditResponse detailAuditResponse) {
        AssetItem asset;
        if (detailAuditResponse == null || (asset = detailAuditResponse.asset) == null) {
            asset = null;
        }
        EditTextItem[] editTextItemArr = new EditTextItem[3];
        editTextItemArr[0] = new EditTextItem(AuditItemType.ASSET_TYPE, asset, false, null, null, null, 60);
        editTextItemArr[1] = new EditTextItem(AuditItemType.ASSET_CODE, asset, false, null, null, null, 60);
        editTextItemArr[2] = new EditTextItem(AuditItemType.ASSET_NAME, asset, false, null, null, null, 60);
        ArrayList list = kotlin.collections.CollectionsKt.arrayListOf(editTextItemArr);
        ArrayList<AssetItem> details;
        AssetItem firstDetail;
        // Only the first audit detail drives the single-detail rows; it is null when detailsAudit
        // is null or empty.
        if (detailAuditResponse != null && (details = detailAuditResponse.detailsAudit) != null) {
            firstDetail = kotlin.collections.CollectionsKt.getOrNull(details, 0);
        } else {
            firstDetail = null;
        }
        EditTextItem quantityItem;
        // Anything but an exact TRUE from isExternal, including a null asset, counts as not
        // external.
        if (!Intrinsics.areEqual(asset != null ? asset.isExternal() : null, Boolean.valueOf(true))) {
            // Equal quantities, or both null, give one QUANTITY row; otherwise a book row and a
            // real row.
            if (!Intrinsics.areEqual(firstDetail != null ? firstDetail.quantity : null, firstDetail != null ? firstDetail.realQuantity : null)) {
                list.add(new EditTextItem(AuditItemType.QUANTITY_IN_BOOK, firstDetail, false, null, null, null, 60));
                quantityItem = new EditTextItem(AuditItemType.QUANTITY_IN_REAL, firstDetail, false, null, null, null, 60);
            } else {
                quantityItem = new EditTextItem(AuditItemType.QUANTITY, firstDetail, false, null, null, null, 60);
            }
        } else {
            // Reaching this branch means asset.isExternal() was TRUE, so asset and therefore the
            // response are non-null.
            ArrayList<AssetItem> allDetails = detailAuditResponse.detailsAudit;
            ArrayList<AssetItem> changedDetails;
            if (allDetails != null) {
                // details whose book and real quantities differ for any status
                changedDetails = new ArrayList<>();
                for (AssetItem item : allDetails) {
                    // A null item compares null with null in every pair, so it never counts as
                    // changed.
                    if (!(Intrinsics.areEqual(item != null ? item.quantity : null, item != null ? item.realQuantity : null)
                            && Intrinsics.areEqual(item != null ? item.firstStatusQuantity : null, item != null ? item.firstStatusRealQuantity : null)
                            && Intrinsics.areEqual(item != null ? item.secondStatusQuantity : null, item != null ? item.secondStatusRealQuantity : null)
                            && Intrinsics.areEqual(item != null ? item.thirdStatusQuantity : null, item != null ? item.thirdStatusRealQuantity : null)
                            && Intrinsics.areEqual(item != null ? item.fourthStatusQuantity : null, item != null ? item.fourthStatusRealQuantity : null))) {
                        changedDetails.add(item);
                    }
                }
            } else {
                changedDetails = null;
            }
            // With changes, the rows are a LINE separator, one STATUS_BY_QUANTITY row per changed
            // detail, and a closing LINE that is appended as quantityItem.
            if (changedDetails != null && !changedDetails.isEmpty()) {
                list.add(new EditTextItem(AuditItemType.LINE, null, false, null, null, null, 60));
                for (AssetItem item : changedDetails) {
                    list.add(new EditTextItem(AuditItemType.STATUS_BY_QUANTITY, item, false, null, null, null, 60));
                }
                quantityItem = new EditTextItem(AuditItemType.LINE, null, false, null, null, null, 60);
            } else {
                AuditItemType itemType = AuditItemType.QUANTITY;
                AssetItem summedDetail;
                // firstDetail being non-null means detailsAudit held at least one element, so the
                // loop below sees that list.
                if (firstDetail != null) {
                    ArrayList<AssetItem> detailsToSum = detailAuditResponse.detailsAudit;
                    Integer total;
                    if (detailsToSum != null) {
                        int sum = 0;
                        for (AssetItem item : detailsToSum) {
                            Integer quantity;
                            int intValue;
                            // Null items and null quantities add 0, so quantities 2, null and 3
                            // give a total of 5.
                            if (item != null && (quantity = item.quantity) != null) {
                                intValue = quantity;
                            } else {
                                intValue = 0;
                            }
                            sum += intValue;
                        }
                        total = sum;
                    } else {
                        total = null;
                    }
                    // copy of the first detail carrying the summed quantity
                    summedDetail = AssetItem.copy$default(firstDetail, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, total, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, -1, -1, -17, 1073741823);
                } else {
                    // With no details at all, the QUANTITY row is bound to null.
                    summedDetail = null;
                }
                quantityItem = new EditTextItem(itemType, summedDetail, false, null, null, null, 60);
            }
        }
        list.add(quantityItem);
        // External assets get no status, usage or location rows; they go straight to specification
        // and description.
        if (!Intrinsics.areEqual(asset != null ? asset.isExternal() : null, Boolean.valueOf(true))) {
            EditTextItem statusItem;
            // The two status values are compared with != rather than areEqual, so they match only
            // as the same reference or equal primitives.
            if ((firstDetail != null ? firstDetail.getStatus() : null) != (firstDetail != null ? firstDetail.getRealStatus() : null)) {
                list.add(new EditTextItem(AuditItemType.STATUS_IN_BOOK, firstDetail, false, null, null, null, 60));
                statusItem = new EditTextItem(AuditItemType.STATUS_IN_REAL, firstDetail, false, null, null, null, 60);
            } else {
                statusItem = new EditTextItem(AuditItemType.STATUS_NORMAL, firstDetail, false, null, null, null, 60);
            }
            list.add(statusItem);
        }
        if (!Intrinsics.areEqual(asset != null ? asset.isExternal() : null, Boolean.valueOf(true))) {
            EditTextItem usageItem;
            // Usage counts as unchanged only when the detail's usage status equals the asset's,
            // and usage object and usage detail each equal their real counterparts; any difference
            // gives a book row and a real row.
            if ((firstDetail != null ? firstDetail.getUsageStatus() : null) == (asset != null ? asset.getUsageStatus() : null)
                    && Intrinsics.areEqual(firstDetail != null ? firstDetail.usageObject : null, firstDetail != null ? firstDetail.realUsageObject : null)
                    && Intrinsics.areEqual(firstDetail != null ? firstDetail.usageDetail : null, firstDetail != null ? firstDetail.realUsageDetail : null)) {
                usageItem = new EditTextItem(AuditItemType.OBJECT_USAGE, firstDetail, false, null, null, null, 60);
            } else {
                list.add(new EditTextItem(AuditItemType.OBJECT_USAGE_IN_BOOK, firstDetail, false, null, null, null, 60));
                usageItem = new EditTextItem(AuditItemType.OBJECT_USAGE_IN_REAL, firstDetail, false, null, null, null, 60);
            }
            list.add(usageItem);
        }
        if (!Intrinsics.areEqual(asset != null ? asset.isExternal() : null, Boolean.valueOf(true))) {
            EditTextItem locationItem;
            // Equal locations, or both null, give one ASSET_LOCATION row.
            if (!Intrinsics.areEqual(firstDetail != null ? firstDetail.location : null, firstDetail != null ? firstDetail.realLocation : null)) {
                list.add(new EditTextItem(AuditItemType.ASSET_LOCATION_IN_BOOK, firstDetail, false, null, null, null, 60));
                locationItem = new EditTextItem(AuditItemType.ASSET_LOCATION_IN_REAL, firstDetail, false, null, null, null, 60);
            } else {
                locationItem = new EditTextItem(AuditItemType.ASSET_LOCATION, firstDetail, false, null, null, null, 60);
            }
            list.add(locationItem);
        }
        // Specification and description are bound to the asset, not to the detail, and are added
        // for external assets too.
        list.add(new EditTextItem(AuditItemType.SPECIFICATION, asset, false, null, null, null, 60));
        list.add(new EditTextItem(AuditItemType.DESCRIPTION, asset, false, null, null, null, 60));
        AuditDetailByAssetAdapter auditDetailByAssetAdapter = this.adapterAfter;
        if (auditDetailByAssetAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterAfter");
            throw null;
        }
        // The rows are appended to whatever the adapter already holds.
        auditDetailByAssetAdapter.addItems(list);
    }

    @Override // audit.detail.AuditDetailView
    public void showAssetDetail(AssetItem assetItem) {
        ArrayList list = kotlin.collections.CollectionsKt.arrayListOf(new EditTextItem[]{new EditTextItem(AuditItemType.ASSET_TYPE, assetItem, false,
                null, null, null, 60), new EditTextItem(AuditItemType.ASSET_CODE, assetItem, false, null, null, null, 60),
                new EditTextItem(AuditItemType.ASSET_NAME, assetItem, false, null, null, null, 60)});
        list.add(new EditTextItem(AuditItemType.QUANTITY, assetItem, false, null, null, null, 60));
        list.add(Intrinsics.areEqual(assetItem != null ? assetItem.isExternal() : null, Boolean.valueOf(true))
                ? new EditTextItem(AuditItemType.STATUS_EXTERNAL, assetItem, false, null, null, null, 60)
                : new EditTextItem(AuditItemType.STATUS_NORMAL, assetItem, false, null, null, null, 60));
        list.add(new EditTextItem(AuditItemType.ASSET_LOCATION, assetItem, false, null, null, null, 60));
        list.add(new EditTextItem(AuditItemType.SPECIFICATION, assetItem, false, null, null, null, 60));
        list.add(new EditTextItem(AuditItemType.DESCRIPTION, assetItem, false, null, null, null, 60));
        AuditDetailByAssetAdapter auditDetailByAssetAdapter = this.adapterAfter;
        if (auditDetailByAssetAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterAfter");
            throw null;
        }
        auditDetailByAssetAdapter.addItems(list);
    }

    @Override // app.ui.base.MvpFragment
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override // app.ui.base.MvpFragment
    public void onDestroyView() {
        // The cache is cleared after the view is destroyed so that a recreated view hierarchy
        // never gets views from the old one.
        super.onDestroyView();
        clearViewCache();
    }

    @Override // app.ui.base.MvpFragment
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // audit.detail.AuditDetailView
    public void refreshAdapter() {
        // Throws UninitializedPropertyAccessException if called before onViewCreated has created
        // the adapter.
        AuditDetailByAssetAdapter auditDetailByAssetAdapter = this.adapterAfter;
        if (auditDetailByAssetAdapter != null) {
            auditDetailByAssetAdapter.removeLoadingFooter();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterAfter");
            throw null;
        }
    }

    /**
     * Holds the asset parsed from the arguments in onViewCreated; it is null when parsing failed.
     */
    public AssetItem auditAsset;
    /**
     * Assigned once in onViewCreated; every reader throws when it is still null.
     */
    public AuditDetailByAssetAdapter adapterAfter;
    /**
     * Maps view id to View and is created on first use by findView.
     */
    public HashMap viewCache;
}
