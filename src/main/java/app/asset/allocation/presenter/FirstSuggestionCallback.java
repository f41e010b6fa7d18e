package app.asset.allocation.presenter;

import app.allocation.process.AssetDetail;
import app.allocation.process.AssetItem;
import app.auth.MessageView;
import app.mvp.PagedView;

import java.util.List;

import y0.p.c.Intrinsics;

/**
 * Shows at most one suggestion from an AssetDetail result.
 */
public final class FirstSuggestionCallback implements PagedView {
    public final AllocView view;

    @Override
    public void showData(Object result) {
        AssetDetail detail = (AssetDetail) result;
        AllocView view = this.view;
        List<AssetItem> suggestions;
        AssetItem first;
        // A null detail or a null suggestion list shows null.
        if (detail != null && (suggestions = detail.suggestions) != null) {
            first = y0.l.e.a(suggestions, 0);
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
        u0.j.a.c.e0.d.a(view, false, 1, null);
    }

    @Override
    public void onProgress(int progress) {}

    @Override
    public void showMessage(String msg) {
        if (msg != null && msg.length() != 0) {
            u0.j.a.c.e0.d.a(view, msg, 0, 2, null);
        }
        // Runs even for an empty message, so any message response clears the shown suggestion.
        view.showSuggestion(null);
    }

    @Override
    public void showError(Throwable e, MessageView dialogData) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        u0.j.a.c.e0.d.a(this, e, dialogData);
    }

    @Override
    public void onFinished(boolean flag, MessageView dialogData) {
        u0.j.a.c.e0.d.a(flag, dialogData);
    }

    @Override
    public void hideLoading() {
        view.hideKeyboard();
    }
}
