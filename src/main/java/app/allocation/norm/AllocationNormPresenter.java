package app.allocation.norm;

import app.allocation.process.AllocationObject;
import app.auth.AuthManager;
import app.auth.BasePresenter;
import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.data.params.PagingParam;
import vn.com.cyretro.amisasset.data.params.RequestAllocationNormParam;
import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * The stored organization scopes both the norm load and the asset pages.
 */
public final class AllocationNormPresenter extends BasePresenter<AllocationNormView> implements AllocationNormPresenterContract {
    public AllocationObject organization;
    public w0.a.m.b listSubscription;
    /**
     * The norm load is kept in treeSubscription, not in listSubscription.
     */
    public w0.a.m.b treeSubscription;

    @Override
    public void loadAllocationNorms() {
        withView(new OrganizationNormsLoader());
    }

    @Override
    public void setOrganization(AllocationObject allocationObject) {
        // Stored before withView, so later loads and getOrganization see the new organization.
        this.organization = allocationObject;
        withView(new SetOrganizationAction(allocationObject));
    }

    @Override
    public void loadAssets(int pageIndex) {
        // Each call builds a new loader. Its page index is read later by AssetPageCallback.
        withView(new AssetsLoader(pageIndex));
    }

    @Override
    public AllocationObject getOrganization() {
        return this.organization;
    }

    final class OrganizationNormsLoader extends Lambda implements Function1<AllocationNormView, Unit> {
        OrganizationNormsLoader() {
            super(1);
        }

        @Override
        public Unit invoke(AllocationNormView view) {
            Intrinsics.d(view, "view");

            // The earlier norm subscription gets g() before it is replaced, so only the newest
            // request is held.
            if (treeSubscription != null) {
                treeSubscription.g();
            }

            treeSubscription = AuthManager.observeDefault(
                    AuthManager.INSTANCE,
                    view,
                    getRepository().getAllocationNorm(new RequestAllocationNormParam(
                            organization != null ? organization.allocationNormKey : null,
                            null, null, 6, null
                    )),
                    new AllocationNormCallback(view),
                    false, 8
            );
            return Unit.INSTANCE;
        }
    }

    final class AssetsLoader extends Lambda implements Function1<AllocationNormView, Unit> {
        final int page;

        AssetsLoader(int i) {
            super(1);
            this.page = i;
        }

        @Override
        public Unit invoke(AllocationNormView view) {
            Intrinsics.d(view, "view");

            // A new page request replaces the previous one, even while it is still loading.
            if (listSubscription != null) {
                listSubscription.g();
            }

            listSubscription = AuthManager.observeDefault(
                    AuthManager.INSTANCE,
                    view,
                    getRepository().getAssets(new PagingParam(
                            this.page,
                            null,
                            "AssetName",
                            null,
                            null,
                            "{\"OrganizationUnitID\":"
                                    + (organization != null ? organization.organizationUnitId : null)
                                    + ",\"MISACodeID\":\""
                                    + (MisaApplication.amsContext != null ? MisaApplication.amsContext.misaCodeId : null)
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

    /**
     * Passes the chosen organization to the view.
     */
    final class SetOrganizationAction extends Lambda implements Function1<AllocationNormView, Unit> {
        private final AllocationObject organizationObject;

        SetOrganizationAction(AllocationObject allocationObject) {
            super(1);
            this.organizationObject = allocationObject;
        }

        @Override
        public Unit invoke(AllocationNormView it) {
            Intrinsics.d(it, "it");
            it.showOrganization(this.organizationObject);
            return Unit.INSTANCE;
        }

    }
}
