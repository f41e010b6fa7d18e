/*
 * Delivers one search page of assets to the view. A BaseListResponse's page data and total go to
 * showQuota, or null for both when the response is null. A message is shown when it is non-empty,
 * and it is always followed by an empty quota page, so the view receives a quota call after every
 * message. The owning SearchAction supplies the page number.
 */
package app.allocation.detail;

import app.allocation.process.BaseListResponse;
import app.auth.MessageView;
import app.mvp.PagedView;

import java.util.ArrayList;


import kotlin.jvm.internal.Intrinsics;

public final class AllocationQuotaCallback implements PagedView {
    public final AllocationPresenter.SearchAction owner;
    public final AllocationMvpView view;

    @Override
    public void showData(Object obj) {
        BaseListResponse item = (BaseListResponse) obj;
        this.view.showQuota(item != null ? item.pageData : null, item != null ? item.total : null);
    }

    public AllocationQuotaCallback(AllocationPresenter.SearchAction owner, AllocationMvpView allocationMvpView) {
        this.owner = owner;
        this.view = allocationMvpView;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showMessageRes(int i) {
    }

    @Override
    public void showMessage(String str) {
        if (!(str == null || str.length() == 0)) {
            this.view.showMessage(str, 0);
        }
        // The first page gets an explicit zero total when the request failed
        this.view.showQuota(new ArrayList<>(), this.owner.page == 0 ? 0 : null);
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
    public void hideLoading() {
    }
}
