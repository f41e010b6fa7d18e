/*
 * Handles the reply to marking a request done. It ignores loading and message callbacks and does
 * not read the returned data. On data it posts an EmployeeSelectedEvent on the default EventBus,
 * so that event's subscribers are notified. Errors and results use PagedView's default handling.
 */
package allocation.process;

import app.auth.MessageView;
import app.mvp.PagedView;
import app.data.event.EmployeeSelectedEvent;

public final class AllocDoneCallback implements PagedView<Object> {
    @Override
    public void hideLoading() {}

    @Override
    public void showMessageRes(int code) {}

    @Override
    public void showData(Object data) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new EmployeeSelectedEvent());
    }

    @Override
    public void showMessage(String message) {}

    @Override
    public void showError(Throwable e, MessageView handler) {
        PagedView.super.showError(e, handler);
    }

    @Override
    public void showResult(boolean state, MessageView handler) {
        PagedView.super.showResult(state, handler);
    }

    @Override
    public void showLoading() {}
}
