/*
 * Presenter typed on MainView that adds nothing to BasePresenter.
 */
package app.notify;

import app.auth.BasePresenter;

public final class DefaultPresenter extends BasePresenter<MainView> {
}
