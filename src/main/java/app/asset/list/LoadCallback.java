/*
 * Turns the outcome of one asset page request into view updates. showData passes the page items to
 * the view, and on page 0 only it also passes the summary total. showMessage shows a non-empty
 * error, clears the list and, on page 0, sets the total to zero. The loading and resource-message
 * hooks do nothing, and error and result handling fall through to the PagedView defaults.
 */
package app.asset.list;

import java.util.ArrayList;

import app.allocation.process.AssetItem;
import app.allocation.process.BaseListResponse;
import app.auth.MessageView;
import app.mvp.PagedView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadCallback implements PagedView<BaseListResponse<AssetItem>> {
    public final AssetListPresenter.LoadAction parentAction;
    /**
     * The view that receives the assets, the total and any error text.
     */
    public final AssetListContract presenter;

    public LoadCallback(AssetListPresenter.LoadAction parentAction, AssetListContract presenter) {
        this.parentAction = parentAction;
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showData(@Nullable BaseListResponse<AssetItem> data) {
        presenter.showAssets(data != null ? (ArrayList) data.getPageData() : null);
        if (parentAction.getPage() == 0) {
            AssetListContract view = presenter;
            // A null response or a missing summary yields a null total; later pages leave the
            // total untouched.
            view.setTotalCount((data != null
                    ? data.getSummaryData() : null) == null
                    ? null
                    : data.getSummaryData().getTotalCount());

        }
    }

    @Override
    public void showMessageRes(int i) {

    }

    @Override
    public void showMessage(@Nullable String error) {
        // A null or empty message shows no error, but the list is still emptied.
        if (!(error == null || error.length() == 0)) {
            presenter.showError(error, 0);
        }
        presenter.showAssets(new ArrayList<AssetItem>());
        if (parentAction.getPage() == 0) {
            AssetListContract view = presenter;
            view.setTotalCount(0);
        }
    }

    @Override
    public void showError(@NotNull Throwable e, @Nullable MessageView view) {
        Intrinsics.checkNotNullParameter(e, "e");
        PagedView.super.showError(e, view);
    }

    @Override
    public void showResult(boolean b, @Nullable MessageView view) {
        PagedView.super.showResult(b, view);
    }
}
