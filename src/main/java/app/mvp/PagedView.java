package app.mvp;

import app.auth.MessageView;
import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;

/**
 * A base interface for a view that shows data, messages and a loading state.
 *
 * @param <T> The type of the data item.
 */
public interface PagedView<T> {

    void showLoading();

    /**
     * res is a resource id, whereas showMessage takes the text itself.
     */
    void showMessageRes(int res);

    void showData(T data);

    void showMessage(String message);

    default void showError(Throwable throwable,MessageView messageView) {
        hideLoading();
        if (messageView != null) {
            String message = throwable.getMessage();
            messageView.showError(message != null ? message : "", 0);
        }
    }

    default void showResult(boolean success, final MessageView messageView) {
        hideLoading();
        // Called with the flag set when there is no network: tell the user there is no connection.
        if (success && messageView != null) {
            messageView.showError(MisaApplication.Companion.getInstance().getString(R.string.connect_network), 0);
        }
    }

    void hideLoading();
}
