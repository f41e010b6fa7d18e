/*
 * Presenter for the overview. Each public method runs inside withView, starts a repository request
 * through AuthManager.fetchWithCallback and passes the parsed result to the overview view through
 * an anonymous ViewCallback. Because ViewCallback's loading hooks are empty, these requests show
 * no loading state through it, while text messages and throwable messages become error text on the
 * view. refreshCharts folds the per-status quantities into chart slices with categoryOf before the
 * view sees them.
 */
package overview;

import app.allocation.process.AuditResponse;
import app.allocation.process.BaseListResponse;
import app.allocation.process.ContextAmsResponse;
import app.allocation.process.CountRequestAllocationResponse;
import app.allocation.process.DashboardResponse;
import app.auth.AuthManager;
import app.auth.BasePresenter;
import app.auth.MessageView;
import app.mvp.PagedView;
import app.overview.model.ChartCategory;
import app.util2.FormatUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.data.params.PagingParam;

/**
 * Loads the overview through AssetService: request counts, asset quantities per status and the
 * user's audits.
 */
public final class OverviewPresenterImpl extends BasePresenter<OverviewView> implements OverviewPresenter {

    @Override
    public void refreshSummary() {
        withView(new Function1<OverviewView, Unit>() {
            @Override
            public Unit invoke(OverviewView view) {
                AuthManager.INSTANCE.fetchWithCallback(view, getRepository().getTotalEmployeeOrganizationUnit(),
                        new ViewCallback<CountRequestAllocationResponse>(view) {
                            @Override
                            public void showData(CountRequestAllocationResponse data) {
                                // The count response goes to showSummary unchanged.
                                view.showSummary(data);
                            }
                        }, false);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void refreshCharts() {
        withView(new Function1<OverviewView, Unit>() {
            @Override
            public Unit invoke(OverviewView view) {
                AuthManager.INSTANCE.fetchWithCallback(view, getRepository().getAssetQuantitySummary(),
                        new ViewCallback<ArrayList<DashboardResponse>>(view) {
                            @Override
                            public void showData(ArrayList<DashboardResponse> data) {
                                // Example: items with status 3 and quantity 2, status 10 and
                                // quantity 5, status 1 and quantity 4, and status 8 and quantity 1
                                // give REPAIR 7.0, NOT_USE 4.0 and OTHER 1.0. A category with no
                                // items is absent from the map, not zero.
                                HashMap<ChartCategory, Double> stats = new HashMap<>();
                                if (data != null) {
                                    for (DashboardResponse item : data) {
                                        // Null items, null status ids and null quantities are all
                                        // skipped without error.
                                        ChartCategory category = item == null ? null : categoryOf(item.assetStatusId);
                                        if (category != null && item.quantity != null) {
                                            Double sum = stats.get(category);
                                            stats.put(category, (sum == null ? 0.0 : sum) + item.quantity);
                                        }
                                    }
                                }
                                // This is called even when data is null, with an empty map.
                                view.showChartData(stats);
                            }
                        }, false);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void loadTasks() {
        withView(new Function1<OverviewView, Unit>() {
            @Override
            public Unit invoke(OverviewView view) {
                // A missing session puts null ids into the filter rather than skipping the
                // request.
                ContextAmsResponse session = MisaApplication.session;
                // The filter is sent as a JSON string inside PagingParam, built from the session's
                // ids.
                String filter = FormatUtils.toJson(new ContextAmsResponse(session != null ? session.misaCodeId : null, null, null, null,
                        session != null ? session.userId : null, true, null, 78));
                AuthManager.INSTANCE.fetchWithCallback(view, getRepository().getAuditsByUser(new PagingParam(0, null, null, null, null, filter, 30, null)),
                        new ViewCallback<BaseListResponse<AuditResponse>>(view) {
                            @Override
                            public void showData(BaseListResponse<AuditResponse> data) {
                                // A null response passes a null list and a null total to the view.
                                view.showTaskList(data != null ? data.pageData : null, data != null ? data.total : null);
                            }
                        }, false);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Asset status ids grouped into the chart's slices.
     */
    static ChartCategory categoryOf(Integer statusId) {
        if (statusId == null) {
            return null;
        }
        switch (statusId) {
            case 1:
                return ChartCategory.NOT_USE;
            case 2:
                return ChartCategory.IN_USE;
            case 3:
            case 4:
            case 10:
            case 11:
                return ChartCategory.REPAIR;
            case 5:
            case 6:
            case 7:
                return ChartCategory.LOST;
            default:
                return ChartCategory.OTHER;
        }
    }

    /**
     * Hands a loaded value to the overview; messages and errors go to the view as text.
     */
    abstract static class ViewCallback<T> implements PagedView<T> {
        final MessageView messageView;

        ViewCallback(MessageView messageView) {
            this.messageView = messageView;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showMessageRes(int res) {
        }

        @Override
        public void showMessage(String message) {
            // Empty messages are ignored, so no blank error appears.
            if (message != null && message.length() > 0) {
                messageView.showError(message, 0);
            }
        }

        @Override
        public void showError(Throwable throwable, MessageView view) {
            // This uses the view argument, not messageView; nothing shows when that view is null
            // or the throwable has no message.
            if (view != null && throwable.getMessage() != null) {
                view.showError(throwable.getMessage(), 0);
            }
        }

        @Override
        public void showResult(boolean success, MessageView view) {
        }
    }
}
