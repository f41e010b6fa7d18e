/*
 * Runs the audit list's two requests through withView and AuthManager. loadPage builds a JSON
 * filter from the session's misaCodeId and userId and sends it with the page number to
 * getAuditsByUser. ListCallback then passes that page to the view. showDetail requests the
 * locations for one audit id through fetchWithCallback with an EmptyCallback. Those results
 * therefore reach the user only through PagedView's default error and result handling.
 */
package app.audit.detail;

import app.allocation.process.AuditResponse;
import app.allocation.process.ContextAmsResponse;
import app.auth.AuthManager;
import app.auth.BasePresenter;
import app.util2.FormatUtils;

import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.data.params.PagingParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DetailPresenterImpl extends BasePresenter<DetailView> implements DetailPresenter {
    @Override
    public void loadPage(final Integer page) {
        final class LoadPageAction extends Lambda<Unit> implements Function1<DetailView, Unit> {
            LoadPageAction() {
                super(1);
            }

            @Override
            public Unit invoke(DetailView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                ContextAmsResponse session = MisaApplication.session;
                // With no session, both values are null and the filter is still built and sent.
                String tenantId = session != null ? session.misaCodeId : null;
                ContextAmsResponse session2 = MisaApplication.session;
                Integer userId = session2 != null ? session2.userId : null;
                // Apart from the two session fields, every argument here is fixed, so the filter
                // differs between calls only by tenant code and user.
                String filter = FormatUtils.toJson(new ContextAmsResponse(tenantId, null, null, null, userId, true, null, 78));
                // page comes from the enclosing loadPage call and is passed through unchanged,
                // including null.
                AuthManager.INSTANCE.observeIfOnline(view, getRepository().getAuditsByUser(new PagingParam(page, null, null, null, null, filter, 30, null)), new ListCallback(view), true);
                return Unit.INSTANCE;
            }
        }
        withView(new LoadPageAction());
    }

    @Override
    public void showDetail(final AuditResponse item) {
        final class ShowDetailAction extends Lambda<Unit> implements Function1<DetailView, Unit> {
            ShowDetailAction() {
                super(1);
            }

            @Override
            public Unit invoke(DetailView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                // A null item sends a null audit id. The last argument here is false, where
                // loadPage passes true to observeIfOnline.
                AuthManager.INSTANCE.fetchWithCallback(view, getRepository().getLocationsByAuditId(item != null ? item.auditId : null), new EmptyCallback(), false);
                return Unit.INSTANCE;
            }
        }
        withView(new ShowDetailAction());
    }
}
