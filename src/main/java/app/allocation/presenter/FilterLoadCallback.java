/*
 * Receives the code search result for a FilterLoadLambda, appends it to the presenter's items and
 * shows the view the rows matching the lambda's query. Diacritics are stripped from the query; a
 * row matches when its code, as stored, contains the stripped query with case counting, or when
 * its stripped name contains it ignoring case. An empty query shows every stored row.
 */
package app.allocation.presenter;

import app.allocation.process.AllocationSummary;
import app.allocation.process.BaseListResponse;
import app.mvp.PagedView;
import app.auth.MessageView;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class FilterLoadCallback implements PagedView {

    public final AllocationSearchPresenter.FilterLoadLambda owner;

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
        // On a message the view gets an empty list; items is left as the lambda cleared it.
        this.callback.showFilteredItems(new ArrayList<AllocationSummary>());
    }

    @Override
    public void showMessageRes(int message) {
    }

    @Override
    public void showData(Object result) {
        BaseListResponse response = (BaseListResponse) result;
        ArrayList<AllocationSummary> items = this.owner.presenter.items;
        ArrayList pageData;
        // A null response or null pageData counts as no rows, so addAll gets an empty list.
        if (response == null || (pageData = response.pageData) == null) {
            pageData = new ArrayList<>();
        }
        items.addAll(pageData);

        // Compare without diacritics: code as typed, name ignoring case
        CharSequence query = this.owner.query;
        CharSequence normalizedQuery;
        if (query == null || query.length() == 0) {
            normalizedQuery = "";
        } else {
            // NFD splits an accented letter into a base letter plus combining marks, and the regex
            // drops the marks: "café" becomes "cafe".
            String decomposed = Normalizer.normalize(query, Normalizer.Form.NFD);
            normalizedQuery = new kotlin.text.Regex("[\\p{InCombiningDiacriticalMarks}]").replace(decomposed, "");
        }
        if (normalizedQuery == null) {
            normalizedQuery = "";
        }
        AllocationListView allocationListView = this.callback;
        ArrayList<AllocationSummary> filtered;
        if (normalizedQuery.length() == 0) {
            // The view is handed the presenter's own list object, which the next code search
            // clears.
            filtered = this.owner.presenter.items;
        } else {
            Iterable<AllocationSummary> source = this.owner.presenter.items;
            ArrayList<AllocationSummary> matched = new ArrayList<>();
            for (AllocationSummary item : source) {
                String code;
                boolean matches;
                // Example: query "ab" and code "AB12" fail the code test because case counts, but
                // name "Abc" still matches through the case-blind name test.
                if (item == null || (code = item.code) == null || !kotlin.text.StringsKt.contains(code, normalizedQuery, false)) {
                    CharSequence name = item != null ? item.name : null;
                    String normalizedName;
                    if (name == null || name.length() == 0) {
                        normalizedName = "";
                    } else {
                        String decomposed = Normalizer.normalize(name, Normalizer.Form.NFD);
                        normalizedName = new kotlin.text.Regex("[\\p{InCombiningDiacriticalMarks}]").replace(decomposed, "");
                    }
                    // A null item or one with no name gets an empty name, which a non-empty query
                    // never matches, so such rows are left out.
                    matches = normalizedName != null && kotlin.text.StringsKt.contains(normalizedName, normalizedQuery, true);
                } else {
                    matches = true;
                }
                if (matches) {
                    matched.add(item);
                }
            }
            filtered = (ArrayList<AllocationSummary>) kotlin.collections.CollectionsKt.toMutableList((Collection) matched);
        }
        allocationListView.showFilteredItems(filtered);
    }

    public FilterLoadCallback(AllocationSearchPresenter.FilterLoadLambda lambda, AllocationListView callback) {
        this.owner = lambda;
        this.callback = callback;
    }
}
