/*
 * Presenter contract for the asset-type list. loadItems delivers the items to the attached
 * SelectListView.
 */
package app.select.dialog;

import app.auth.Presenter;

public interface SelectListPresenter extends Presenter<SelectListView> {
    void loadItems();
}
