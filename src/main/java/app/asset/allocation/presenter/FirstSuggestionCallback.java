/*
 * Turns the asset-detail lookup result into one showSuggestion call carrying the first suggestion,
 * or null when there is none. Loading and messages are forwarded to the same AllocView.
 */
package app.asset.allocation.presenter;

import app.allocation.process.AssetDetail;
import app.allocation.process.AssetItem;
import app.auth.MessageView;
import app.mvp.PagedView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FirstSuggestionCallback implements PagedView {
    public final AllocView view;

    @Override
    public void showData(Object result) {
        AssetDetail detail = (AssetDetail) result;
        AllocView view = this.view;
        List<AssetItem> suggestions;
        AssetItem first;
        // Three cases all give null: a null detail, a null suggestions list, or an empty list.
        // getOrNull(…, 0) returns null for an empty list instead of throwing.
        if (detail != null && (suggestions = detail.suggestions) != null) {
            first = kotlin.collections.CollectionsKt.getOrNull(suggestions, 0);
        } else {
            first = null;
        }
        view.showSuggestion(first);
    }

    public FirstSuggestionCallback(AllocView view) {
        this.view = view;
    }

    @Override
    public void showLoading() {
        view.showLoading(true);
    }

    @Override
    public void showMessageRes(int progress) {}

    @Override
    public void showMessage(String msg) {
        // The error is shown only for a non-empty message. showSuggestion(null) is then called in
        // every case, so the view always gets an answer.
        if (msg != null && msg.length() != 0) {
            view.showError(msg, 0);
        }
        view.showSuggestion(null);
    }

    @Override
    public void showError(Throwable e, MessageView dialogData) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        PagedView.super.showError(e, dialogData);
    }

    @Override
    public void showResult(boolean flag, MessageView dialogData) {
        PagedView.super.showResult(flag, dialogData);
    }

    @Override
    public void hideLoading() {
        view.dismissLoading();
    }
}
