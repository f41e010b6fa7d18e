/*
 * Filters the tree dialog's rows as the search text changes. The query, and each item's name and
 * sortOrder, are decomposed to NFD and stripped of combining marks, so the search ignores accents.
 * A blank query restores the snapshot in visibleItems. Any other query searches allItems across
 * every level and shows a flat list of the matches.
 */
package app.asset.filter;

import java.text.Normalizer;
import java.util.ArrayList;

import app.audit.filter.AssetItem;
import app.ui.adapter.BaseRecyclerAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class SearchQueryChanged extends Lambda<Unit> implements Function1<String, Unit> {
    public final TreeDialogFragment fragment;

    public SearchQueryChanged(TreeDialogFragment treeDialogFragment) {
        super(1);
        this.fragment = treeDialogFragment;
    }

    @Override
    public Unit invoke(String query) {
        CharSequence sequence = query;
        Intrinsics.checkParameterIsNotNull(sequence, "query");
        // Strip diacritics so the search ignores accents.
        String normalizedQuery;
        if (sequence.length() == 0) {
            normalizedQuery = "";
        } else {
            String decomposed = Normalizer.normalize(sequence, Normalizer.Form.NFD);
            normalizedQuery = new Regex("[\\p{InCombiningDiacriticalMarks}]").replace(decomposed, "");
        }
        CharSequence keyword;
        // Only the query is trimmed; names and sortOrder are compared untrimmed.
        if (normalizedQuery == null || (keyword = StringsKt.trim(normalizedQuery).toString()) == null) {
            keyword = "";
        }
        // A query of only whitespace counts as empty, because trimming ran first.
        if (keyword.length() == 0) {
            this.fragment.getAdapter().setLoading();
            this.fragment.getAdapter().addItems(this.fragment.visibleItems);
        } else {
            this.fragment.getAdapter().setLoading();
            BaseRecyclerAdapter adapter = this.fragment.getAdapter();
            ArrayList list = new ArrayList<>();
            // Example: the query " Café " becomes "Cafe", and an item named "cafe table" matches
            // because the containment test ignores case.
            for (Object item : this.fragment.allItems) {
                AssetItem assetItem = (AssetItem) item;
                CharSequence name = assetItem != null ? assetItem.name : null;
                String normalizedName;
                if (name == null || name.length() == 0) {
                    normalizedName = "";
                } else {
                    String decomposed = Normalizer.normalize(name, Normalizer.Form.NFD);
                    normalizedName = new Regex("[\\p{InCombiningDiacriticalMarks}]").replace(decomposed, "");
                }
                boolean matches;
                // A name match wins. sortOrder is checked only when the name is null or lacks the
                // keyword, and a null item matches neither.
                if (normalizedName == null || !StringsKt.contains(normalizedName, keyword, true)) {
                    CharSequence sortOrder = assetItem != null ? assetItem.sortOrder : null;
                    String normalizedSortOrder;
                    if (sortOrder == null || sortOrder.length() == 0) {
                        normalizedSortOrder = "";
                    } else {
                        String decomposed = Normalizer.normalize(sortOrder, Normalizer.Form.NFD);
                        normalizedSortOrder = new Regex("[\\p{InCombiningDiacriticalMarks}]").replace(decomposed, "");
                    }
                    matches = normalizedSortOrder != null && StringsKt.contains(normalizedSortOrder, keyword, true);
                } else {
                    matches = true;
                }
                if (matches) {
                    list.add(item);
                }
            }
            adapter.addItems(list);
        }
        // Runs after either branch, so the empty state reflects the rows just added.
        this.fragment.rvData.updateEmptyState();
        return Unit.INSTANCE;
    }
}
