package allocation.process;

import app.auth.BaseView;
import app.allocation.process.AllocationObject;

public interface AllocAssetView extends BaseView {
    /**
     * The contract may be null; only its processNo is used.
     */
    void setContract(AllocationObject contract);

    void showAllocation(AllocationObject allocation);

    void showError(String error);
}
