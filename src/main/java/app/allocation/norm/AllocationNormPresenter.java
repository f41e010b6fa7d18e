/*
 * Presenter for an organization's allocation-norm screen. setOrganization stores the selected
 * organization and shows it on the view, and the two loaders read that stored value to build their
 * requests. While it is null, the requests carry a null norm key and a null unit ID. The norm load
 * and the paged asset load each keep one subscription field. Each load disposes the previous
 * subscription and replaces it with a new AuthManager.observeDefault subscription whose callback
 * pushes results back to the same view.
 */
package app.allocation.norm;

import app.allocation.process.AllocationObject;
import app.auth.AuthManager;
import app.auth.BasePresenter;
import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.data.params.PagingParam;
import vn.com.cyretro.amisasset.data.params.RequestAllocationNormParam;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AllocationNormPresenter extends BasePresenter<AllocationNormView> implements AllocationNormPresenterContract {
    /**
     * Selected organization shared by both loaders; it stays null until setOrganization is called.
     */
    public AllocationObject organization;
    /**
     * Subscription of the latest asset page load.
     */
    public io.reactivex.disposables.Disposable listSubscription;
    /**
     * Holds the subscription of the latest norm load.
     */
    public io.reactivex.disposables.Disposable treeSubscription;

    @Override
    public void loadAllocationNorms() {
        withView(new OrganizationNormsLoader());
    }

    @Override
    public void setOrganization(AllocationObject allocationObject) {
        // The organization is stored before the view is told, so any load started afterwards uses
        // it.
        this.organization = allocationObject;
        withView(new SetOrganizationAction(allocationObject));
    }

    @Override
    public void loadAssets(int pageIndex) {
        withView(new AssetsLoader(pageIndex));
    }

    @Override
    public AllocationObject getOrganization() {
        return this.organization;
    }

    final class OrganizationNormsLoader extends Lambda<Unit> implements Function1<AllocationNormView, Unit> {
        OrganizationNormsLoader() {
            super(1);
        }

        @Override
        public Unit invoke(AllocationNormView view) {
            Intrinsics.checkParameterIsNotNull(view, "view");

            // The earlier norm subscription gets dispose() before it is replaced, so only the newest
            // request is held.
            if (treeSubscription != null) {
                treeSubscription.dispose();
            }

            // The norm key goes through String.valueOf and then toIntOrNull. A key of 42 gives 42,
            // and non-numeric text gives null. A null key becomes the text "null" and so also
            // gives null, as does having no organization.
            treeSubscription = AuthManager.observeDefault(
                    AuthManager.INSTANCE,
                    view,
                    getRepository().getRequestAllocationNorm(new RequestAllocationNormParam(
                            organization != null ? kotlin.text.StringsKt.toIntOrNull(String.valueOf(organization.allocationNormKey)) : null,
                            null, null
                    )),
                    new AllocationNormCallback(view),
                    false, 8
            );
            return Unit.INSTANCE;
        }
    }

    final class AssetsLoader extends Lambda<Unit> implements Function1<AllocationNormView, Unit> {
        /**
         * Page index this loader requests; AssetPageCallback reads it to decide whether to reset
         * the total.
         */
        final int page;

        AssetsLoader(int i) {
            super(1);
            this.page = i;
        }

        @Override
        public Unit invoke(AllocationNormView view) {
            Intrinsics.checkParameterIsNotNull(view, "view");

            if (listSubscription != null) {
                listSubscription.dispose();
            }

            // OrganizationUnitID is written unquoted, so with unit ID 7 and code "X" the filter
            // reads {"OrganizationUnitID":7,"MISACodeID":"X","ForEmployee":0}. With no
            // organization the filter contains "OrganizationUnitID":null. Assets are sorted by
            // name.
            listSubscription = AuthManager.observeDefault(
                    AuthManager.INSTANCE,
                    view,
                    getRepository().getAssetsUsedByOrganizationUnit(new PagingParam(
                            this.page,
                            null,
                            "AssetName",
                            null,
                            null,
                            "{\"OrganizationUnitID\":"
                                    + (organization != null ? organization.organizationUnitId : null)
                                    + ",\"MISACodeID\":\""
                                    + (MisaApplication.session != null ? MisaApplication.session.misaCodeId : null)
                                    + "\",\"ForEmployee\":0}",
                            26, null)
                    ),
                    new AssetPageCallback(this, view),
                    false,
                    8
            );
            return Unit.INSTANCE;
        }
    }

    final class SetOrganizationAction extends Lambda<Unit> implements Function1<AllocationNormView, Unit> {
        private final AllocationObject organizationObject;

        SetOrganizationAction(AllocationObject allocationObject) {
            super(1);
            this.organizationObject = allocationObject;
        }

        @Override
        public Unit invoke(AllocationNormView it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // This only shows the organization; no request is made here.
            it.showOrganization(this.organizationObject);
            return Unit.INSTANCE;
        }

    }
}
