/*
 * Runs the allocation screen's network requests. Each public method wraps its work in a Function1
 * over AllocView and passes it to withView. That function disposes the previous request of the
 * same kind, then starts the new one through AuthManager.fetchWithCallback, which returns a
 * Disposable. The five Disposable fields hold one live request per kind. A callback class turns
 * each response into AllocView calls.
 */
package app.asset.allocation.presenter;

import app.allocation.process.AssetItem;
import app.allocation.process.AuditResponse;
import app.allocation.process.ContextAmsResponse;
import app.api.AssetService;
import app.auth.BasePresenter;
import app.auth.AuthManager;

import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.data.params.PagingParam;
import vn.com.cyretro.amisasset.screen.AuditActivity;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AllocPresenterImpl extends BasePresenter<AllocView> implements AllocPresenter {
    /**
     * One Disposable per request kind. Reissuing a request of one kind never cancels a request of
     * another kind.
     */
    public Disposable suggestionDisposable;

    public Disposable filterDisposable;

    public Disposable detailDisposable;

    public Disposable listDisposable;

    public Disposable queryDisposable;

    /**
     * Loads the usage history of one asset. The asset is kept in a field so SelectionCallback can
     * pass it back together with the results.
     */
    public final class AssetDetailLoader extends Lambda<Unit> implements Function1<AllocView, Unit> {
        public final AssetItem asset;

        @Override
        public Unit invoke(AllocView view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            // Disposing first cancels an earlier detail request, so a slow older response cannot
            // overwrite a newer one.
            Disposable disposable = AllocPresenterImpl.this.detailDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            AllocPresenterImpl presenter = AllocPresenterImpl.this;
            AuthManager executor = AuthManager.INSTANCE;
            AssetService repository = presenter.getRepository();
            // The request asks for page 0 with size 10000 and a JSON filter built by
            // concatenation. Example: assetId "A1" gives {"AssetID":"A1","AssetStatusID":99}. A
            // null asset makes StringBuilder append the text "null".
            PagingParam param = new PagingParam(Integer.valueOf(0), Integer.valueOf(10000), null,
                    new StringBuilder("{\"AssetID\":\"").append(asset != null ? asset.assetId : null)
                            .append("\",\"AssetStatusID\":99}").toString(), null, null, 52, null);
            // The returned Disposable replaces the old one, so the next loadDetail can cancel this
            // request.
            presenter.detailDisposable = executor.fetchWithCallback(view, repository.getAssetUsageHistory(param),
                    new SelectionCallback(this, view), true);
            return Unit.INSTANCE;
        }

        public AssetDetailLoader(AssetItem asset) {
            super(1);
            this.asset = asset;
        }
    }

    @Override
    public void loadDetail(AssetItem asset) {
        withView(new AssetDetailLoader(asset));
    }

    @Override
    public void loadAllocations(String status) {
        final class AllocationsLoader extends Lambda<Unit> implements Function1<AllocView, Unit> {
            @Override
            public Unit invoke(AllocView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                Disposable disposable = AllocPresenterImpl.this.listDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                AllocPresenterImpl presenter = AllocPresenterImpl.this;
                AuthManager executor = AuthManager.INSTANCE;
                AssetService repository = presenter.getRepository();
                // The audit and location ids come from static fields on AuditActivity, and the
                // user id comes from MisaApplication.session. Any of them that is null is passed
                // on as null.
                AuditResponse auditData = AuditActivity.auditData;
                Integer auditId = auditData != null ? auditData.auditId : null;
                AuditResponse locationData = AuditActivity.locationData;
                Integer locationId = locationData != null ? locationData.locationId : null;
                ContextAmsResponse session = MisaApplication.session;
                presenter.listDisposable = executor.fetchWithCallback(view,
                        repository.scanAuditAsset(auditId, locationId, session != null ? session.userId : null, status),
                        new ListCallback(view), true);
                return Unit.INSTANCE;
            }

            public AllocationsLoader() {
                super(1);
            }
        }
        withView(new AllocationsLoader());
    }

    @Override
    public void loadSuggestions(AssetItem asset) {
        final class SuggestionLoader extends Lambda<Unit> implements Function1<AllocView, Unit> {
            @Override
            public Unit invoke(AllocView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                Disposable disposable = AllocPresenterImpl.this.suggestionDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                AllocPresenterImpl presenter = AllocPresenterImpl.this;
                presenter.suggestionDisposable = AuthManager.INSTANCE.fetchWithCallback(view,
                        presenter.getRepository().updateAuditDetail(asset), new EnterCodeListener(view), true);
                return Unit.INSTANCE;
            }

            public SuggestionLoader() {
                super(1);
            }
        }
        withView(new SuggestionLoader());
    }

    @Override
    public void searchItems(String query) {
        final class SearchLoader extends Lambda<Unit> implements Function1<AllocView, Unit> {
            @Override
            public Unit invoke(AllocView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                Disposable disposable = AllocPresenterImpl.this.queryDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                AllocPresenterImpl presenter = AllocPresenterImpl.this;
                presenter.queryDisposable = AuthManager.INSTANCE.fetchWithCallback(view,
                        presenter.getRepository().getAssetDetail(query), new FirstSuggestionCallback(view), true);
                return Unit.INSTANCE;
            }

            public SearchLoader() {
                super(1);
            }
        }
        withView(new SearchLoader());
    }

    @Override
    public void loadItems(String code) {
        final class ItemLoader extends Lambda<Unit> implements Function1<AllocView, Unit> {
            @Override
            public Unit invoke(AllocView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                Disposable disposable = AllocPresenterImpl.this.filterDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                AllocPresenterImpl presenter = AllocPresenterImpl.this;
                presenter.filterDisposable = AuthManager.INSTANCE.fetchWithCallback(view,
                        presenter.getRepository().deleteAuditAsset(code), new SilentCallback(view), true);
                return Unit.INSTANCE;
            }

            public ItemLoader() {
                super(1);
            }
        }
        withView(new ItemLoader());
    }
}
