package app.audit.detail.filter;

import app.audit.filter.AuditFilter;
import app.ui.model.EditTextItem;

import java.util.ArrayList;
import java.util.Collection;

import u0.j.a.c.e0.d;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * Takes the location dialog's selection and stores the selected values as the filter's location
 * list.
 */
public final class LocationSelectListener extends Lambda implements Function1<ArrayList<EditTextItem<?, String>>, Unit> {
    public final LocationFilterClickListener owner;

    @Override
    public Object a(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.d(arrayList, "selected");
        AuditFilter filter = this.owner.fragment.filter;
        // With no filter the selection is dropped, but the location text is still refreshed.
        if (filter != null) {
            ArrayList values = new ArrayList<>(d.a(arrayList, 10));
            for (EditTextItem item : (Iterable<EditTextItem>) arrayList) {
                values.add(item != null ? item.value : null);
            }
            ArrayList valueList = (ArrayList) y0.l.e.a((Collection) values);
            // Delegated slot 4 is the location list. The index must match AuditFilter's property
            // order.
            filter.locationList$delegate.setValue(AuditFilter.$$delegatedProperties[4], valueList);
        }
        this.owner.fragment.updateLocationText();
        return Unit.a;
    }

    public LocationSelectListener(LocationFilterClickListener locationFilterClickListener) {
        super(1);
        this.owner = locationFilterClickListener;
    }
}
