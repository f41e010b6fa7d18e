/*
 * Task-screen presenter contract bound to TaskBaseView, with no methods of its own.
 */
package app.task;

import app.auth.Presenter;

public interface TaskView extends Presenter<TaskBaseView> {

}
