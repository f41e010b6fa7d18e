/*
 * The class holds no fields, so the shared INSTANCE can be reused. It writes the picked unit's id
 * into the stored session, copies the code id of the matching unit from the location list, saves
 * the session and only then posts FilterChangedEvent, so subscribers read the new unit.
 */
package overview;

import app.allocation.process.AllocationObject;
import app.allocation.process.ContextAmsResponse;
import app.audit.filter.AssetItem;
import app.data.event.FilterChangedEvent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.amisasset.MisaApplication;

/**
 * Unit picked on the overview: the session moves to that unit and the screens that filter by it
 * reload through FilterChangedEvent.
 */
public final class UnitSelectCallback extends Lambda<Unit> implements Function1<AssetItem, Unit> {
    public static final UnitSelectCallback INSTANCE = new UnitSelectCallback();

    public UnitSelectCallback() {
        super(1);
    }

    @Override
    public Unit invoke(AssetItem item) {
        ContextAmsResponse session = MisaApplication.getSession();
        // A null session or a null item changes nothing and posts no event.
        if (session != null && item != null) {
            session.organizationUnitId = item.id;
            ArrayList<AllocationObject> units = MisaApplication.getLocationItems();
            if (units != null) {
                for (AllocationObject unit : units) {
                    // If no unit matches, the session keeps its previous code id even though its
                    // unit id has already changed.
                    if (unit != null && item.id != null && item.id.equals(unit.organizationUnitId)) {
                        session.misaCodeId = unit.misaCodeId;
                        break;
                    }
                }
            }
            MisaApplication.setSession(session);
            EventBus.getDefault().post(new FilterChangedEvent());
        }
        return Unit.INSTANCE;
    }
}
