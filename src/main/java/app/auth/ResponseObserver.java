/*
 * Delivers a reply's data to a paged view and turns failures into messages. onNext accepts either
 * BaseResponse or ApiResponse and calls showData when the reply's success flag is set, otherwise
 * it shows the application error text. onError may let the paged view render the throwable, then
 * clears the message and hides loading.
 */
package app.auth;

import app.allocation.process.ApiResponse;
import app.mvp.PagedView;
import app.net.response.BaseResponse;

import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;

import io.reactivex.observers.DisposableObserver;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseObserver extends DisposableObserver {
    public final PagedView callback;
    public final MessageView view;
    /**
     * When false, onError skips showError and only clears the message and hides loading.
     */
    public final boolean showErrorOnFailure;

    public ResponseObserver(PagedView pagedView,
                            boolean showErrorOnFailure,
                            MessageView view) {

        this.callback = pagedView;
        this.showErrorOnFailure = showErrorOnFailure;
        this.view = view;
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");


        try {
            if (this.showErrorOnFailure) {
                PagedView pagedView = this.callback;
                if (pagedView != null) {
                    pagedView.showError(e, this.view);
                }
            }
            PagedView pagedView2 = this.callback;
            if (pagedView2 != null) {
                pagedView2.showMessage((String) null);
            }
            PagedView pagedView3 = this.callback;
            if (pagedView3 != null) {
                pagedView3.hideLoading();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }

    }

    @Override
    public void onComplete() {
        // Loading is hidden here even after a failed reply, since onNext never hides it.
        PagedView pagedView = this.callback;
        if (pagedView != null) {
            pagedView.hideLoading();
        }
    }

    @Override
    public void onNext(Object t) {
        Intrinsics.checkParameterIsNotNull(t, "response");
        // BaseResponse is checked first; any other object is cast to ApiResponse, so a third type
        // fails with ClassCastException.
        if (t instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) t;
            if (baseResponse.success) {
                if (this.callback != null) {
                    this.callback.showData(baseResponse.data);
                }
            } else if (this.callback != null) {
                this.callback.showMessage(MisaApplication.companion.getInstance().getString(R.string.ApplicationError));
            }
            return;
        }
        ApiResponse response = (ApiResponse) t;


        if (response.success) {
            PagedView pagedView = this.callback;
            if (pagedView != null) {
                pagedView.showData(response.data);
            }
        } else {
            PagedView pagedView2 = this.callback;
            if (pagedView2 != null) {
                MisaApplication app = MisaApplication.companion.getInstance();
                String message = app.getString(R.string.ApplicationError);
                pagedView2.showMessage(message);
            }
        }
    }
}
