/*
 * Presenter for the task screen, adding nothing to BasePresenter's own behaviour.
 */
package app.task;

import app.auth.BasePresenter;

public final class TaskPresenter extends BasePresenter<TaskBaseView> implements TaskView {
}
