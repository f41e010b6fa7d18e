/*
 * Presenter contract for the allocation screen: loading the allocation tree and the expired
 * allocations.
 */
package app.allocation;

import app.auth.Presenter;

public interface AllocationPresenterContract extends Presenter<AllocationView> {
    void loadAllocationTree();

    void loadExpiredAllocations();
}
