/*
 * View contract for the allocation screen, receiving either a list of allocation objects or a list
 * of allocation summaries for the tree.
 */
package app.allocation;

import app.allocation.process.AllocationObject;
import app.allocation.process.AllocationSummary;
import app.auth.BaseView;

import java.util.ArrayList;

public interface AllocationView extends BaseView {
    void showAllocations(ArrayList<AllocationObject> list);

    void showAllocationTree(ArrayList<AllocationSummary> list);
}
