/*
 * View contract for the detail screen, adding nothing to BaseView.
 */
package app.detail;

import app.auth.BaseView;

public interface DetailContract extends BaseView {
}
