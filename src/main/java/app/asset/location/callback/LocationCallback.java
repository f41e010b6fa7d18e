/*
 * View contract that adds no methods to BaseView.
 */
package app.asset.location.callback;

import app.auth.BaseView;

public interface LocationCallback extends BaseView {
}
