/*
 * Presenter contract for the unit picker: one call submits an asset, the other shows the units
 * from cache or from the server.
 */
package app.unit.picker;

import app.allocation.process.AssetItem;
import app.auth.Presenter;

public interface UnitPresenterContract extends Presenter<UnitView> {
    void loadUnits(AssetItem assetItem);

    void restoreUnits();
}
