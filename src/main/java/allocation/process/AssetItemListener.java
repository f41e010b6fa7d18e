package allocation.process;

import app.allocation.process.AllocProcessResponse;
import app.allocation.process.AssetItem;
import app.data.event.AssetChangedEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.amisasset.screen.AllocationProcessActivity;

/**
 * Row actions of the selected-asset list. The delete action (true) takes the asset out of the
 * pending allocation and announces the change, so the review redraws its list and count.
 */
public final class AssetItemListener extends Lambda<Unit> implements Function2<AssetItem, Boolean, Unit> {
    public static final AssetItemListener INSTANCE = new AssetItemListener();

    public AssetItemListener() {
        super(2);
    }

    @Override
    public Unit invoke(AssetItem item, Boolean delete) {
        AllocProcessResponse criteria = AllocationProcessActivity.searchCriteria;
        if (criteria != null && delete != null && delete) {
            AllocProcessResponse.removeEntry$default(criteria, item, true, 0);
            EventBus.getDefault().post(new AssetChangedEvent(AssetItemListener.class.getName()));
        }
        return Unit.INSTANCE;
    }
}
