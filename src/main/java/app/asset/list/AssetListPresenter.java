/*
 * Loads one page of assets for the list view and cancels any request still in flight. loadAssets
 * wraps the page, sort and search text in a LoadAction and passes it to withView. When it runs
 * with the view, the action disposes the previous subscription and builds a paging request from
 * its values and the session. It then subscribes through AuthManager with a LoadCallback that
 * writes results back to the view. The disposable field is the only state shared between
 * successive loads.
 */
package app.asset.list;

import app.api.AssetService;
import app.auth.AuthManager;
import app.auth.BasePresenter;
import app.model.enums.SortType;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.data.params.PagingParam;

public final class AssetListPresenter extends BasePresenter<AssetListContract>
        implements AssetListView {
    /**
     * Subscription of the latest request; replaced on each load and disposed by the next one.
     */
    public Disposable disposable;

    @Override
    public void loadAssets(int page, SortType currentSort, String query) {
        Intrinsics.checkNotNullParameter(currentSort, "currentSort");
        withView(new LoadAction(page, currentSort, query));
    }

    public final class LoadAction extends Lambda<Unit> implements Function1<AssetListContract, Unit> {
        private final int page;
        private final SortType currentSort;
        private final String query;

        public int getPage() {
            return page;
        }

        public LoadAction(int page, SortType currentSort, String query) {
            super(1);
            this.page = page;
            this.currentSort = currentSort;
            this.query = query;
        }

        @Override
        public Unit invoke(AssetListContract view) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Cancel the previous request before starting a new one
            Disposable current = AssetListPresenter.this.disposable;
            if (current != null) {
                current.dispose();
            }

            AssetService service = getRepository();
            // A null query is sent as an empty string, and without a session a null goes in that
            // slot; the sort travels as the decimal text of its code, so a code of 1 is sent as
            // "1".
            AssetListPresenter.this.disposable = AuthManager.INSTANCE.fetchWithCallback(view,
                    service.listAssets(new PagingParam(page,
                            null, String.valueOf(currentSort.getCode()),
                            this.query == null ? "" : query, null,
                            MisaApplication.getSession() != null
                                    ? MisaApplication.getSession().misaCodeId
                                    : null, 18, null)),
                    new LoadCallback(this, view), true);

            return Unit.INSTANCE;
        }
    }
}
