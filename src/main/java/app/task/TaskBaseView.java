/*
 * A marker view interface for the task screen that adds nothing to BaseView.
 */
package app.task;

import app.auth.BaseView;

public interface TaskBaseView extends BaseView {
}
