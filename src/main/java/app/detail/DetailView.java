/*
 * Presenter contract for the detail screen with a single load call.
 */
package app.detail;

import app.auth.Presenter;

public interface DetailView extends Presenter<DetailContract> {
    void loadDetail();
}
