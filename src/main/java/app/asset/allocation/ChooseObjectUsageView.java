/*
 * Presenter contract whose showUsage loads the request totals for its ChooseObjectUsageListener
 * view.
 */
package app.asset.allocation;

import app.auth.Presenter;

public interface ChooseObjectUsageView extends Presenter<ChooseObjectUsageListener> {
    void showUsage();
}
