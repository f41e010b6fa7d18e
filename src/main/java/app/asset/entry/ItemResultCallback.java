/*
 * Callback for an unpaged asset query that fills an AssetCodeView. Unlike the paged variant it
 * updates the total on every data or message event. Data sets the summary's total, and a message
 * sets 0 alongside an empty list. Loading and resource-message events do nothing.
 */
package app.asset.entry;

import app.allocation.process.AssetItem;
import app.allocation.process.BaseListResponse;
import app.mvp.PagedView;
import app.auth.MessageView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ItemResultCallback implements PagedView {
    public final AssetCodeView owner;

    public ItemResultCallback(AssetCodeView assetCodeView) {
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
        // The cleared list and zero total are set even for a null or empty message.
        this.owner.showAssets(new ArrayList());
        this.owner.setTotalAsset(0);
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
        AssetItem assetItem;
        // The result must be a BaseListResponse or null; any other type throws ClassCastException
        // here.
        BaseListResponse it = (BaseListResponse) obj;
        // Items are shown before the total; a null response passes null to both showAssets and
        // setTotalAsset.
        this.owner.showAssets(it != null ? it.pageData : null);
        AssetCodeView assetCodeView = this.owner;
        Integer num = null;
        if (!(it == null || (assetItem = (AssetItem) it.summaryData) == null)) {
            num = assetItem.total;
        }
        assetCodeView.setTotalAsset(num);
    }
}
