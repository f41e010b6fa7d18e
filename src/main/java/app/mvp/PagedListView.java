/*
 * Extends the paged view with an empty state plus append and replace calls.
 */
package app.mvp;

public interface PagedListView<T> extends PagedView<T> {
    void showEmpty();

    void addData(T data);

    void setData(T data);
}
