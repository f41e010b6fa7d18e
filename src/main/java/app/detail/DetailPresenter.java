/*
 * Presenter for the detail screen. loadDetail hands a local action to withView, and the action
 * subscribes to the notifications-by-date request through AuthManager.
 */
package app.detail;

import app.auth.AuthManager;
import app.auth.BasePresenter;
import app.model.notification.NotificationParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DetailPresenter extends BasePresenter<DetailContract>
        implements DetailView {

    @Override
    public void loadDetail() {
        final class LoadDetailAction extends Lambda<Unit> implements Function1<DetailContract, Unit> {
            public LoadDetailAction() {
                super(1);
            }

            @Override
            public Unit invoke(DetailContract view) {
                // The view passed in is later cast to NotificationListView, so it must implement
                // that interface too.
                Intrinsics.checkNotNullParameter(view, "view");
                // Requests the detail with a default NotificationParam; its result goes to
                // EmptyCallback, which hands the list to the view.
                AuthManager.observeIfOnline(AuthManager.INSTANCE, view, repository.getNotificationsByDate(new NotificationParam(null, 0, 0, null, 15)),
                        new EmptyCallback((NotificationListView) view), false, 8);
                return Unit.INSTANCE;
            }
        }
        withView(new LoadDetailAction());
    }
}
