/*
 * Presenter calls the allocation fragment makes: fetch a new process, or submit one.
 */
package allocation.process;

import app.auth.Presenter;
import app.allocation.process.AllocProcessParam;

public interface AllocAssetPresenterContract extends Presenter<AllocAssetView> {
    void loadAssets();

    void loadAllocation(AllocProcessParam param);
}
