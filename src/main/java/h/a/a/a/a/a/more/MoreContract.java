/*
 * View contract for the more screen; it adds nothing to BaseView.
 */
package h.a.a.a.a.a.more;

import app.auth.BaseView;

public interface MoreContract extends BaseView {}
