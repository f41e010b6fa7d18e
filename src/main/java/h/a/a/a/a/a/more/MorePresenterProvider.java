/*
 * Presenter for the more screen; it uses BasePresenter unchanged, typed to MoreContract.
 */
package h.a.a.a.a.a.more;

import app.auth.BasePresenter;

public final class MorePresenterProvider extends BasePresenter<MoreContract> {}
