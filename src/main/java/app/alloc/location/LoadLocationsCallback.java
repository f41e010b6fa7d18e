/*
 * Receives the result of the location request started by LoadLocationsTask and writes it into the
 * presenter's shared lists. showData replaces allLocations when the result is non-empty. It files
 * each item under its parent id in childrenMap or into topLocations. It then redraws the current
 * level and hands allLocations to the task's callback. showMessage reports a non-empty message and
 * then shows an empty list, the loading hooks do nothing, and error and result handling fall back
 * to the PagedView defaults.
 */
package app.alloc.location;

import app.allocation.process.LocationItem;
import app.auth.MessageView;
import app.mvp.PagedView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class LoadLocationsCallback implements PagedView {
    public final LoadLocationsTask task;
    public final LocationView view;

    public LoadLocationsCallback(LoadLocationsTask task, LocationView view) {
        this.task = task;
        this.view = view;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showMessageRes(int message) {
    }

    @Override
    public void showMessage(String message) {
        // A null or empty message skips the error display, but the view gets an empty list either
        // way.
        if (!(message == null || message.length() == 0)) {
            view.showError(message, 0);
        }
        view.showLocations(new ArrayList<LocationItem>());
    }

    @Override
    public void showError(Throwable e, MessageView callback) {
        PagedView.super.showError(e, callback);
    }

    @Override
    public void showResult(boolean success, MessageView callback) {
        PagedView.super.showResult(success, callback);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showData(Object result) {
        // Unchecked cast: a result of any other type throws ClassCastException here.
        ArrayList<LocationItem> data = (ArrayList<LocationItem>) result;
        // A null or empty result keeps the earlier allLocations, and notifyDataChanged is called
        // only when the list was replaced.
        if (!(data == null || data.isEmpty())) {
            task.presenter.allLocations.clear();
            task.presenter.allLocations.addAll(data);
            view.notifyDataChanged();
        }
        if (data != null) {
            // group the locations by parent; those without a parent are top-level
            for (LocationItem site : data) {
                ArrayList<LocationItem> list;
                Integer it = site != null ? site.parentId : null;
                // Only a positive parentId counts as a parent. Null, zero or negative ids go to
                // topLocations, so parentId 7 lands under key 7 and parentId 0 lands at the top
                // level.
                if (it != null && it.intValue() > 0) {
                    // The list for a parent is created the first time that parent is seen, so the
                    // get that follows finds it.
                    if (task.presenter.childrenMap.get(site != null ? site.parentId : null) == null) {
                        task.presenter.childrenMap.put(site != null ? site.parentId : null, new ArrayList<>());
                    }
                    list = task.presenter.childrenMap.get(site != null ? site.parentId : null);
                    if (list == null) {
                        continue;
                    }
                } else {
                    list = task.presenter.topLocations;
                }
                list.add(site);
            }
        }
        // The view is redrawn before the callback runs, and the callback receives the presenter's
        // own allLocations rather than the raw result.
        task.presenter.withView(new LocationListUpdater(task.presenter));
        Function1<? super ArrayList<LocationItem>, Unit> callback = task.callback;
        if (callback != null) {
            callback.invoke(task.presenter.allLocations);
        }
    }
}
