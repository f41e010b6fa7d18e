package allocation.process;

import app.asset.mobile.core.base.ErrorHandler;
import app.asset.mobile.core.callback.PagedCallback;
import app.asset.mobile.core.data.event.EmployeeSelectedEvent;

/**
 * Follow-up to a saved allocation that reports nothing to the screen. Only a successful norm
 * reload raises an EmployeeSelectedEvent; every other callback does nothing.
 */
public final class AllocDoneCallback implements PagedCallback<Object> {
    @Override
    public void onFinish() {}

    @Override
    public void onCode(int code) {}

    @Override
    public void onSuccess(Object data) {
        b1.a.a.c.b().b(new EmployeeSelectedEvent());
    }

    @Override
    public void onFailure(String message) {}

    @Override
    public void onError(Throwable e, ErrorHandler handler) {
        u0.j.a.c.e0.d.a(this, e, handler);
    }

    @Override
    public void onNetworkState(boolean state, ErrorHandler handler) {
        u0.j.a.c.e0.d.a(state, handler);
    }

    @Override
    public void onStart() {}
}
