/*
 * Presenter contract for the allocation-norm screen: holding the selected organization, loading
 * its norms, and loading the assets it uses page by page.
 */
package app.allocation.norm;

import app.allocation.process.AllocationObject;
import app.auth.Presenter;

public interface AllocationNormPresenterContract extends Presenter<AllocationNormView> {
    AllocationObject getOrganization();

    void loadAllocationNorms();

    void loadAssets(int pageIndex);

    void setOrganization(AllocationObject allocationObject);
}
