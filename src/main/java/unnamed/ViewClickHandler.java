/*
 * Click handlers for an asset filter dialog, chosen by caseIndex on the AssetFilterFragment held
 * in host. Cases 0, 1 and 2 ask the presenter to load asset types, categories and statuses. Case 3
 * reports an all-null AssetFilterData to filterListener and closes the dialog. Case 4 reports the
 * current filterState, or an all-null one when none is set, and closes the dialog. Any other index
 * throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.audit.filter.AssetFilterData;
import app.asset.filter.AssetFilterContract;
import app.asset.filter.AssetFilterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final int caseIndex;
    public final Object host;

    @Override
    public final Unit invoke(View obj) {
        int i = this.caseIndex;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // The listener gets the fragment's current state. A null filterState is
                        // replaced by a new AssetFilterData whose thirteen leading arguments are
                        // null, so the listener is never handed null.
                        if (i == 4) {
                            Intrinsics.checkNotNullParameter((View) obj, "it");
                            AssetFilterFragment assetFilterFragment = (AssetFilterFragment) this.host;
                            Function1<? super AssetFilterData, Unit> onItemCallback = assetFilterFragment.filterListener;
                            if (onItemCallback != null) {
                                AssetFilterData assetFilterData = assetFilterFragment.filterState;
                                if (assetFilterData == null) {
                                    assetFilterData = new AssetFilterData(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191);
                                }
                                onItemCallback.invoke(assetFilterData);
                            }
                            ((AssetFilterFragment) this.host).dismissDialog();
                            return Unit.INSTANCE;
                        }
                        throw null;
                    }
                    // The listener receives a new AssetFilterData whose thirteen leading arguments
                    // are all null. filterState itself is not modified here.
                    Intrinsics.checkNotNullParameter((View) obj, "it");
                    Function1<? super AssetFilterData, Unit> onItemCallback2 = ((AssetFilterFragment) this.host).filterListener;
                    if (onItemCallback2 != null) {
                        onItemCallback2.invoke(new AssetFilterData(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191));
                    }
                    ((AssetFilterFragment) this.host).dismissDialog();
                    return Unit.INSTANCE;
                }
                // Each click calls loadStatuses again through the presenter. requirePresenter is
                // called at click time, so the presenter must exist by then.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((AssetFilterContract) ((AssetFilterFragment) this.host).requirePresenter()).loadStatuses();
                return Unit.INSTANCE;
            }
            // Each click asks the presenter for categories again.
            Intrinsics.checkNotNullParameter((View) obj, "it");
            ((AssetFilterContract) ((AssetFilterFragment) this.host).requirePresenter()).loadCategories();
            return Unit.INSTANCE;
        }
        // Each click asks the presenter for asset types again.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ((AssetFilterContract) ((AssetFilterFragment) this.host).requirePresenter()).loadAssetTypes();
        return Unit.INSTANCE;
    }

    public ViewClickHandler(int i, Object obj) {
        super(1);
        this.caseIndex = i;
        this.host = obj;
    }
}
