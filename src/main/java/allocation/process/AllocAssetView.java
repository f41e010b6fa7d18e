/*
 * Screen callbacks the result handlers use: store the contract number, show the completed
 * allocation, show an error message.
 */
package allocation.process;

import app.auth.BaseView;
import app.allocation.process.AllocProcessResponse;

public interface AllocAssetView extends BaseView {
    void setContract(AllocProcessResponse contract);

    void showAllocation(AllocProcessResponse allocation);

    void showError(String error);
}
