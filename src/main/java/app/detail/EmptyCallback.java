/*
 * Routes the result of the notification request to a NotificationListView. showData forwards the
 * list unchanged, even when it is null. showError and showResult defer to the PagedView defaults,
 * and the remaining hooks do nothing, so any text passed to showMessage is dropped.
 */
package app.detail;

import app.allocation.process.NotificationList;
import app.auth.MessageView;
import app.mvp.PagedView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loading and message hooks do nothing; the data goes to the notification list, errors and
 * results go further.
 */
public final class EmptyCallback implements PagedView<NotificationList> {
    /**
     * Receives each loaded notification list; set once in the constructor.
     */
    private final NotificationListView view;

    public EmptyCallback(NotificationListView view) {
        this.view = view;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showData(@Nullable NotificationList notificationList) {
        view.showNotifications(notificationList);

    }

    @Override
    public void showMessageRes(int i) {

    }

    @Override
    public void showMessage(@Nullable String s) {

    }

    @Override
    public void showError(@NotNull Throwable e, @Nullable MessageView view) {
        Intrinsics.checkNotNullParameter(e, "e");
        PagedView.super.showError(e, view);
    }

    @Override
    public void showResult(boolean b, @Nullable MessageView view) {
        PagedView.super.showResult(b, view);
    }

    @Override
    public void hideLoading() {

    }
}
