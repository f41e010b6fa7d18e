/*
 * View contract that receives the allocation-request totals once the presenter's count request
 * returns.
 */
package app.asset.allocation;

import app.allocation.process.CountRequestAllocationResponse;
import app.auth.BaseView;

public interface ChooseObjectUsageListener extends BaseView {
    void onUsageSelected(CountRequestAllocationResponse countRequestAllocationResponse);
}
