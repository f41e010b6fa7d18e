/*
 * View contract adding nothing to BaseView; DefaultPresenter is typed on it.
 */
package app.notify;

import app.auth.BaseView;

public interface MainView extends BaseView {
}
