/*
 * Forwards one asset page response to an AllocationNormView. Data shows the page's list and total,
 * while a message shows any non-empty text and then an empty list. The callback keeps the
 * AssetsLoader that made the request so it can tell whether the failed page was the first.
 */
package app.allocation.norm;

import app.allocation.process.BaseListResponse;
import app.auth.MessageView;
import app.mvp.PagedView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AssetPageCallback implements PagedView {
    /**
     * Read only for its page index, which decides whether a failure resets the total to 0 or
     * leaves it as null.
     */
    public final AllocationNormPresenter.AssetsLoader loader;
    public final AllocationNormView view;

    @Override
    public void showLoading() {
    }

    public AssetPageCallback(AllocationNormPresenter.AssetsLoader assetsLoader, AllocationNormView view) {
        this.loader = assetsLoader;
        this.view = view;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessageRes(int messageRes) {
    }

    @Override
    public void showMessage(String message) {
        // true ^ x equals !x, so only non-empty messages reach the view.
        if (true ^ (message == null || message.length() == 0)) {
            this.view.showMessage(message, 0);
        }
        // The total is reset only when the first page failed
        this.view.showAssets(new ArrayList<>(), this.loader.page == 0 ? Integer.valueOf(0) : null);
    }

    @Override
    public void showError(Throwable error, MessageView messageView) {
        Intrinsics.checkParameterIsNotNull(error, "e");
        PagedView.super.showError(error, messageView);
    }

    @Override
    public void showResult(boolean result, MessageView messageView) {
        PagedView.super.showResult(result, messageView);
    }

    @Override
    public void showData(Object data) {
        BaseListResponse baseListResponse = (BaseListResponse) data;
        // A null response passes both a null list and a null total; otherwise pageData and total
        // come straight from the response.
        this.view.showAssets(baseListResponse != null ? baseListResponse.pageData : null, baseListResponse != null ? baseListResponse.total : null);
    }
}
