package app.audit.filter;

import app.asset.audit.core.data.type.DifferenceType;

import java.util.ArrayList;

/**
 * Writes a selected list back into one filter field as comma separated ids:
 * 0 = location, 1 = quantity, 2 = diff, 3 = useInfo.
 */
public final class FilterSetter extends y0.p.c.i implements y0.p.b.l<ArrayList<DifferenceType>, y0.k> {

    /**
     * Selects the target field. Only 0 to 3 are handled.
     */
    public final int index;
    public final Object filter;

    @Override
    public final y0.k a(ArrayList<DifferenceType> items) {
                // A null list clears the field to "". Any index outside 0 to 3 reaches throw null,
                // which throws NullPointerException.
                int selector = index;
                        // Index 0 has no test of its own: it fails every check below and falls
                        // through to the location write.
                        if (selector != 0) {
                            if (selector != 1) {
                                if (selector != 2) {
                                    if (selector != 3) {
                                        throw null;
                                    }
                                                ((AuditFilter)filter).useInfo = (items == null) ? "" : y0.l.e.a(items, ",", null, null, 0, null, UserInfoIdLabel.instance, 30);
                                    return y0.k.a;
                                }
                                            ((AuditFilter)filter).diff = (items == null) ? "" : y0.l.e.a(items, ",", null, null, 0, null, StatusDiffIdLabel.instance, 30);
                                return y0.k.a;
                            }
                                        ((AuditFilter)filter).quantity = (items == null) ? "" : y0.l.e.a(items, ",", null, null, 0, null, QuantityIdLabel.instance, 30);
                            return y0.k.a;
                        }
                                    ((AuditFilter)filter).location = (items == null) ? "" : y0.l.e.a(items, ",", null, null, 0, null, LocationIdLabel.instance, 30);

        return y0.k.a;
    }

    /**
     * filter is held as Object and cast to AuditFilter on each call, so any other object fails
     * with ClassCastException.
     */
    public FilterSetter(int index, Object filter) {
        super(1);
        this.index = index;
        this.filter = filter;
    }
}
