/*
 * Delivers a suggestion page from AllocationSearchPresenter to the list view under the lambda's
 * page number, then tells the caller through the lambda's onItemCallback whether rows came back.
 */
package app.allocation.presenter;

import app.allocation.process.BaseListResponse;
import app.allocation.process.Employee;
import app.mvp.PagedView;
import app.auth.MessageView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionLoadCallback implements PagedView {

    public final AllocationSearchPresenter.SuggestionLoadLambda owner;

    public final AllocationListView callback;

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(Throwable e, MessageView callback) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        PagedView.super.showError(e, callback);
    }

    @Override
    public void showResult(boolean result, MessageView callback) {
        PagedView.super.showResult(result, callback);
    }

    @Override
    public void showMessage(String message) {
        // A message counts as an empty page: the view gets an empty list and the caller gets
        // false.
        this.callback.showList(new ArrayList<Employee>(), owner.page);
        owner.onItemCallback.invoke(false);
    }

    @Override
    public void showMessageRes(int message) {
    }

    @Override
    public void showData(Object result) {
        BaseListResponse response = (BaseListResponse) result;
        // A null response passes a null list; the flag is true only for a non-empty page, so zero
        // rows gives false and one row gives true.
        this.callback.showList(response != null ? response.pageData : null, owner.page);
        // The caller is told whether this page brought any rows
        owner.onItemCallback.invoke(response != null && response.pageData != null && !response.pageData.isEmpty());
    }

    public SuggestionLoadCallback(AllocationSearchPresenter.SuggestionLoadLambda lambda, AllocationListView callback) {
        this.owner = lambda;
        this.callback = callback;
    }
}
