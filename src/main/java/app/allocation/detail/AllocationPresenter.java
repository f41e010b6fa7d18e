/*
 * Drives the allocation detail screen with three separate AssetService requests. loadQuota fetches
 * the allocation norm, refresh fetches the employee's allocated list, and search fetches one page
 * of assets the employee uses. Each request is wrapped in an action passed to withView, which
 * receives the screen, and each kind keeps its own Disposable. Results come back through
 * AllocationItemCallback, AllocationListCallback and AllocationQuotaCallback in that order. All
 * three requests read the employee stored by setEmployee, and before it is set they send null ids.
 */
package app.allocation.detail;

import app.allocation.process.ContextAmsResponse;
import app.allocation.process.Employee;
import app.api.AssetService;
import app.auth.BasePresenter;
import app.auth.AuthManager;

import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.data.params.PagingParam;
import vn.com.cyretro.amisasset.data.params.RequestAllocationNormParam;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AllocationPresenter extends BasePresenter<AllocationMvpView> implements AllocationView {
    /**
     * The current employee; every request reads it, and getEmployee returns it.
     */
    public Employee employee;
    /**
     * Holds Employee.id and is set together with employee. The norm request sends both this value
     * and employee.employeeId, which are separate fields.
     */
    public Integer employeeId;
    /**
     * There is one handle per request kind, and loadQuota, refresh and search each dispose only
     * their own.
     */
    public Disposable searchSubscription;
    public Disposable loadSubscription;
    private Disposable refreshSubscription;

    @Override
    public void loadQuota() {
        final class LoadQuotaAction extends Lambda<Unit> implements Function1<AllocationMvpView, Unit> {
            @Override
            public Unit invoke(AllocationMvpView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                // The handle is replaced below, so the earlier request goes through dispose() first.
                Disposable subscription = AllocationPresenter.this.loadSubscription;
                if (subscription != null) {
                    subscription.dispose();
                }
                AssetService service = getRepository();
                Employee current = AllocationPresenter.this.employee;
                // Example: for an employee with id 5 and employeeId 42 the param is (5, 42, null);
                // with no employee both ids are null.
                RequestAllocationNormParam param = new RequestAllocationNormParam(AllocationPresenter.this.employeeId,
                        current != null ? current.employeeId : null, null);
                // The returned Disposable becomes the new handle, and each call builds a fresh
                // callback bound to the current view.
                AllocationPresenter.this.loadSubscription = AuthManager.observeDefault(AuthManager.INSTANCE, view,
                        service.getRequestAllocationNorm(param), new AllocationItemCallback(view), false, 8);
                return Unit.INSTANCE;
            }

            LoadQuotaAction() {
                super(1);
            }
        }
        withView(new LoadQuotaAction());
    }

    @Override
    public void refresh() {
        final class RefreshAction extends Lambda<Unit> implements Function1<AllocationMvpView, Unit> {
            @Override
            public Unit invoke(AllocationMvpView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                // The handle is kept, so a later refresh cancels an earlier one.
                Disposable subscription = AllocationPresenter.this.refreshSubscription;
                if (subscription != null) {
                    subscription.dispose();
                }
                AssetService service = getRepository();
                Employee current = AllocationPresenter.this.employee;
                // The list is keyed by employeeId alone, so with no employee the service receives
                // null.
                AllocationPresenter.this.refreshSubscription = AuthManager.observeDefault(AuthManager.INSTANCE, view,
                        service.getAllocationNormByEmployee(current != null ? current.employeeId : null),
                        new AllocationListCallback(view), false, 8);
                return Unit.INSTANCE;
            }

            RefreshAction() {
                super(1);
            }
        }
        withView(new RefreshAction());
    }

    @Override
    public void search(int page) {
        withView(new SearchAction(page));
    }

    /**
     * Unlike the local actions, this is a named member class, because AllocationQuotaCallback
     * holds the action to read its page.
     */
    public final class SearchAction extends Lambda<Unit> implements Function1<AllocationMvpView, Unit> {
        public final int page;

        @Override
        public Unit invoke(AllocationMvpView view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            // An earlier search goes through dispose() before its handle is overwritten.
            Disposable subscription = AllocationPresenter.this.searchSubscription;
            if (subscription != null) {
                subscription.dispose();
            }
            AssetService service = getRepository();
            Integer integer = page;
            // Server-side filter for the current employee and company
            StringBuilder builder = new StringBuilder("{\"EmployeeID\":");
            Employee current = AllocationPresenter.this.employee;
            StringBuilder builder1 = builder.append(current != null ? current.employeeId : null).append(",\"MISACodeID\":\"");
            ContextAmsResponse contextAms = MisaApplication.session;
            // Example: employeeId 42 and misaCodeId "A1" give {"EmployeeID":42,"MISACodeID":"A1"}.
            // StringBuilder writes null as the text null, so a missing employee yields
            // "EmployeeID":null.
            String filter = builder1.append(contextAms != null ? contextAms.misaCodeId : null).append("\"}").toString();
            // The action itself goes to the callback, so a message can be handled according to
            // whether it was page 0.
            AllocationPresenter.this.searchSubscription = AuthManager.observeDefault(AuthManager.INSTANCE, view,
                    service.getAssetsUsedByEmployee(new PagingParam(integer, null, null, null, null, filter, 30, null)),
                    new AllocationQuotaCallback(this, view), false, 8);
            return Unit.INSTANCE;
        }

        public SearchAction(int page) {
            super(1);
            this.page = page;
        }
    }

    @Override
    public void setEmployee(Employee item) {
        // Both fields are set before the view update, so showEmployee sees the new employee; a
        // null item clears both.
        this.employee = item;
        this.employeeId = item != null ? item.id : null;
        final class SetEmployeeAction extends Lambda<Unit> implements Function1<AllocationMvpView, Unit> {
            @Override
            public Unit invoke(AllocationMvpView view) {
                Intrinsics.checkParameterIsNotNull(view, "it");
                view.showEmployee(AllocationPresenter.this.employee);
                return Unit.INSTANCE;
            }

            SetEmployeeAction() {
                super(1);
            }
        }
        // Only the screen is updated here; no request is started.
        withView(new SetEmployeeAction());
    }

    @Override
    public Employee getEmployee() {
        return this.employee;
    }
}
