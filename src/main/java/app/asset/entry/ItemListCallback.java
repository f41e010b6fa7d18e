/*
 * Paged callback that feeds one page of asset results into an AssetCodeView, using the shared
 * PageRequest's page index to decide whether the total changes. On data it shows the page's items
 * and, for page 0, the summary total. On a message it shows the text and clears the list. Loading
 * and resource-message events do nothing.
 */
package app.asset.entry;

import app.allocation.process.AssetItem;
import app.allocation.process.BaseListResponse;
import app.mvp.PagedView;
import app.auth.MessageView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ItemListCallback implements PagedView {
    /**
     * The page is read on each callback, so its value at callback time, not at construction,
     * decides the total handling.
     */
    public final PageRequest holder;
    public final AssetCodeView owner;

    public ItemListCallback(PageRequest pageRequest, AssetCodeView assetCodeView) {
        this.holder = pageRequest;
        this.owner = assetCodeView;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String str) {
        String str2 = str;
        if (!(str2 == null || str2.length() == 0)) {
            this.owner.showMessage(str, 0);
        }
        // The list is cleared even when the message is blank, so any message removes the rows
        // already shown.
        this.owner.showAssets(new ArrayList());
        // Only the first page resets the total to 0; for later pages the earlier total stays.
        if (this.holder.page == 0) {
            this.owner.setTotalAsset(0);
        }
    }

    @Override
    public void showMessageRes(int res) {
    }

    @Override
    public void showError(Throwable th, MessageView messageView) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        PagedView.super.showError(th, messageView);
    }

    @Override
    public void showResult(boolean z, MessageView messageView) {
        PagedView.super.showResult(z, messageView);
    }

    @Override
    public void showData(Object obj) {
        Integer num;
        AssetItem assetItem;
        // The result must be a BaseListResponse or null; any other type throws ClassCastException
        // here.
        BaseListResponse it = (BaseListResponse) obj;
        // the total is only reported for the first page
        if (this.holder.page == 0) {
            AssetCodeView assetCodeView = this.owner;
            // A null response or a missing summary yields a null total rather than 0.
            if (it == null || (assetItem = (AssetItem) it.summaryData) == null) {
                num = null;
            } else {
                num = assetItem.total;
            }
            assetCodeView.setTotalAsset(num);
        }
        this.owner.showAssets(it != null ? it.pageData : null);
    }
}
