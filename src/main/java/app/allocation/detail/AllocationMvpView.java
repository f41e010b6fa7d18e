/*
 * Screen methods that the allocation presenter and its callbacks call to show the chosen employee,
 * the allocated items, a page of quota assets with an optional total, and a norm detail.
 */
package app.allocation.detail;

import app.allocation.process.AllocatedAssetItem;
import app.allocation.process.AllocationNormDetail;
import app.allocation.process.AssetItem;
import app.allocation.process.Employee;
import app.auth.BaseView;

import java.util.ArrayList;

public interface AllocationMvpView extends BaseView {
    void showEmployee(Employee employee);

    void showItems(ArrayList<AllocatedAssetItem> arrayList);

    void showQuota(ArrayList<AssetItem> arrayList, Integer num);

    void showResult(AllocationNormDetail allocationNormDetail);
}
