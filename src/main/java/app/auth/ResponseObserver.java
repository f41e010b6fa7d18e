package app.auth;

import app.allocation.process.ApiResponse;
import app.mvp.PagedView;

import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;

import w0.a.q.a;

import y0.p.c.h_2;

/**
 * Delivers an ApiResponse to an optional PagedView; every callback tolerates a null PagedView.
 */
public final class ResponseObserver extends a {
    public final PagedView callback;
    public final MessageView view;
    public final boolean showErrorOnFailure;

    public ResponseObserver(PagedView pagedView,
                            boolean showErrorOnFailure,
                            MessageView view) {

        this.callback = pagedView;
        this.showErrorOnFailure = showErrorOnFailure;
        this.view = view;
    }

    @Override
    public void a(Throwable e) {
        h_2.d(e, "e");


        // The order is the optional error, then a null message, then hiding loading. Exceptions
        // from the view are only printed, so this handler itself never throws.
        try {
            if (this.showErrorOnFailure) {
                PagedView pagedView = this.callback;
                if (pagedView != null) {
                    pagedView.showError(e, this.view);
                }
            }
            PagedView pagedView2 = this.callback;
            if (pagedView2 != null) {
                pagedView2.showMessage((CharSequence) null);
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
    public void a() {
        PagedView pagedView = this.callback;
        if (pagedView != null) {
            pagedView.hideLoading();
        }
    }

    @Override
    public void b(Object t) {
        h_2.d(t, "response");
        // Anything other than an ApiResponse fails this cast.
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
                CharSequence message = app.getString(R.string.ApplicationError);
                pagedView2.showMessage(message);
            }
        }
    }
}
