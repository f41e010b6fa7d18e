/*
 * Runs three kinds of allocation search against AssetService and sends the results to
 * AllocationListView. Each public method wraps its arguments in a lambda and passes it to
 * withView; when the lambda gets a view it disposes the last request of its own kind, builds a
 * PagingParam and subscribes through AuthManager.observeDefault with a callback that keeps the
 * lambda for its page, query or listener. Each kind has its own disposable field, so a new request
 * only cancels an older one of the same kind. items holds the code search result, emptied before
 * each such request and filled by FilterLoadCallback.
 */
package app.allocation.presenter;

import app.allocation.process.AllocationSummary;
import app.allocation.process.ContextAmsResponse;
import app.api.AssetService;
import app.auth.AuthManager;
import app.auth.BasePresenter;
import app.model.enums.SortType;

import java.util.ArrayList;

import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.data.params.PagingParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AllocationSearchPresenter extends BasePresenter<AllocationListView> implements AllocationSearchContract {

    public io.reactivex.disposables.Disposable codeDisposable;

    public io.reactivex.disposables.Disposable pagingDisposable;

    public io.reactivex.disposables.Disposable searchDisposable;

    /**
     * Shared with FilterLoadCallback, which appends each response here and filters from it; with
     * an empty query the view is handed this very list.
     */
    public final ArrayList<AllocationSummary> items = new ArrayList<>();

    @Override
    public void loadAllocations(int page, String query, String filter) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        // Nothing is requested here; the load starts when withView invokes the lambda with a view.
        withView(new AllocationLoadLambda(page, query, filter));
    }

    final class AllocationLoadLambda extends Lambda<Unit> implements Function1<AllocationListView, Unit> {
        final int page;
        final String query;
        final String filter;

        @Override
        public Unit invoke(AllocationListView view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            // dispose() is called on the previous paging subscription before the field is replaced. The
            // field therefore only ever holds the latest request.
            io.reactivex.disposables.Disposable disposable = AllocationSearchPresenter.this.pagingDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            AllocationSearchPresenter search = AllocationSearchPresenter.this;
            AssetService repository = search.getRepository();
            // Employees are sorted by the AZ sort type, sent as its numeric value in text form.
            String sortType = String.valueOf(SortType.AZ.value);
            // The callback holds this lambda so it can report results under the requested page.
            search.pagingDisposable = AuthManager.observeDefault(AuthManager.INSTANCE, view,
                    repository.getEmployeesByUnit(new PagingParam(page, null, sortType, query, null, filter, 18, null)),
                    new AllocDetailLoadCallback(this, view), false, 8);
            return Unit.INSTANCE;
        }

        AllocationLoadLambda(int page, String query, String filter) {
            super(1);
            this.page = page;
            this.query = query;
            this.filter = filter;
        }
    }

    @Override
    public void loadAllocationsFiltered(int page, String query, Function1<? super Boolean, Unit> onItemCallback) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        withView(new SuggestionLoadLambda(page, query, onItemCallback));
    }

    final class SuggestionLoadLambda extends Lambda<Unit> implements Function1<AllocationListView, Unit> {
        final int page;
        final String query;
        final Function1<? super Boolean, Unit> onItemCallback;

        @Override
        public Unit invoke(AllocationListView view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            // Kept apart from pagingDisposable, so starting a suggestion load never cancels a
            // running employee page load.
            io.reactivex.disposables.Disposable disposable = AllocationSearchPresenter.this.searchDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            AllocationSearchPresenter search = AllocationSearchPresenter.this;
            AssetService repository = search.getRepository();
            String sortType = String.valueOf(SortType.AZ.value);
            ContextAmsResponse session = MisaApplication.session;
            // With no session the misaCodeId slot is sent as null.
            String misaCodeId = session != null ? session.misaCodeId : null;
            search.searchDisposable = AuthManager.observeDefault(AuthManager.INSTANCE, view,
                    repository.getEmployeeAllocationReduce(new PagingParam(page, null, sortType, query, null, misaCodeId, 18, null)),
                    new SuggestionLoadCallback(this, view), false, 8);
            return Unit.INSTANCE;
        }

        SuggestionLoadLambda(int page, String query, Function1<? super Boolean, Unit> onItemCallback) {
            super(1);
            this.page = page;
            this.query = query;
            this.onItemCallback = onItemCallback;
        }
    }

    @Override
    public void loadByCode(String query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        withView(new FilterLoadLambda(query));
    }

    final class FilterLoadLambda extends Lambda<Unit> implements Function1<AllocationListView, Unit> {
        final String query;
        final AllocationSearchPresenter presenter = AllocationSearchPresenter.this;

        @Override
        public Unit invoke(AllocationListView view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            io.reactivex.disposables.Disposable disposable = AllocationSearchPresenter.this.codeDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            // Emptied before the request because FilterLoadCallback adds to this list instead of
            // replacing it; without this, results of earlier code searches would pile up.
            AllocationSearchPresenter.this.items.clear();
            AllocationSearchPresenter search = AllocationSearchPresenter.this;
            AssetService repository = search.getRepository();
            StringBuilder builder = new StringBuilder("{\"MISACodeID\":\"");
            ContextAmsResponse session = MisaApplication.session;
            // The filter is JSON text built by hand: for misaCodeId X1 it is {"MISACodeID":"X1",
            // "AllocationType":0}, and with no session the id part becomes the text null.
            String filter = builder.append(session != null ? session.misaCodeId : null).append("\", \"AllocationType\":0}").toString();
            // No query is sent; the typed query stays in this lambda and FilterLoadCallback
            // matches it against the returned rows.
            search.codeDisposable = AuthManager.observeDefault(AuthManager.INSTANCE, view,
                    repository.getEmployeeRequestAllocations(new PagingParam(0, 10000, "ExpiredDate ASC, EmployeeCode ASC", null, null, filter, 16,
                    null)), new FilterLoadCallback(this, view), false, 8);
            return Unit.INSTANCE;
        }

        FilterLoadLambda(String query) {
            super(1);
            this.query = query;
        }
    }
}
