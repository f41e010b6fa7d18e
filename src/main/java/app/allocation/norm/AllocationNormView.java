/*
 * View contract for the allocation-norm screen: showing a norm detail, the selected organization,
 * and a page of assets with an optional total count.
 */
package app.allocation.norm;

import app.allocation.process.AllocationNormDetail;
import app.allocation.process.AllocationObject;
import app.allocation.process.AssetItem;
import app.auth.BaseView;

import java.util.ArrayList;

public interface AllocationNormView extends BaseView {
    void showAllocationNorm(AllocationNormDetail allocationNormDetail);

    void showAssets(ArrayList<AssetItem> list, Integer num);

    void showOrganization(AllocationObject allocationObject);
}
