package app.audit.filter;

import app.asset.audit.core.data.type.DifferenceType;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Reads one filter field of comma separated ids as a list:
 * 0 = location, 1 = quantity, 2 = diff, 3 = useInfo.
 */
public final class FilterGetter extends y0.p.c.i implements y0.p.b.a<ArrayList<DifferenceType>> {

    /**
     * Uses the same numbering as FilterSetter: 0 location, 1 quantity, 2 diff, 3 useInfo.
     */
    public final int index;
    public final Object filter;

    @Override
    public final ArrayList<DifferenceType> a() {
        ArrayList arrayList;
                // All four fields are read as DifferenceType through
                // DifferenceType.Companion.fromId, whichever field is chosen. An index outside 0
                // to 3 reaches throw null, which throws NullPointerException.
                int selector = index;

                        if (selector != 0) {
                            if (selector != 1) {
                                if (selector != 2) {
                                    if (selector != 3) {
                                        throw null;
                                    }
                                    // The field must be non-null. "" yields a new empty list, so a
                                    // cleared filter reads back as no items rather than one.
                                    if (((AuditFilter)filter).useInfo.length() > 0) {
                                        Iterable ids = y0.u.g.a(((AuditFilter)filter).useInfo, new String[]{","}, false, 0, 6);
                                        ArrayList parsed = new ArrayList<>(u0.j.a.c.e0.d.a(ids, 10));
                                        for (String id : (Iterable<String>) ids) {
                                            parsed.add(DifferenceType.Companion.fromId(y0.u.g.a(id)));
                                        }
                                        arrayList = (ArrayList) y0.l.e.a((Collection) parsed);
                                    } else {
                                        arrayList = new ArrayList();
                                    }
                                    return arrayList;
                                }
                                if (((AuditFilter)filter).diff.length() > 0) {
                                    Iterable ids = y0.u.g.a(((AuditFilter)filter).diff, new String[]{","}, false, 0, 6);
                                    ArrayList parsed = new ArrayList<>(u0.j.a.c.e0.d.a(ids, 10));
                                    for (String id : (Iterable<String>) ids) {
                                        parsed.add(DifferenceType.Companion.fromId(y0.u.g.a(id)));
                                    }
                                    arrayList = (ArrayList) y0.l.e.a((Collection) parsed);
                                } else {
                                    arrayList = new ArrayList();
                                }
                                return arrayList;
                            }
                            if (((AuditFilter)filter).quantity.length() > 0) {
                                Iterable ids = y0.u.g.a(((AuditFilter)filter).quantity, new String[]{","}, false, 0, 6);
                                ArrayList parsed = new ArrayList<>(u0.j.a.c.e0.d.a(ids, 10));
                                for (String id : (Iterable<String>) ids) {
                                    parsed.add(DifferenceType.Companion.fromId(y0.u.g.a(id)));
                                }
                                arrayList = (ArrayList) y0.l.e.a((Collection) parsed);
                            } else {
                                arrayList = new ArrayList();
                            }
                            return arrayList;
                        }
                        // Index 0 reaches this branch only after failing every other test.
                        if (((AuditFilter)filter).location.length() > 0) {
                            Iterable ids = y0.u.g.a(((AuditFilter)filter).location, new String[]{","}, false, 0, 6);
                            ArrayList parsed = new ArrayList<>(u0.j.a.c.e0.d.a(ids, 10));
                            for (String id : (Iterable<String>) ids) {
                                parsed.add(DifferenceType.Companion.fromId(y0.u.g.a(id)));
                            }
                            arrayList = (ArrayList) y0.l.e.a((Collection) parsed);
                        } else {
                            arrayList = new ArrayList();
                        }

        return arrayList;
    }

    /**
     * filter is cast to AuditFilter on each read, so any other object fails with
     * ClassCastException.
     */
    public FilterGetter(int index, Object filter) {
        super(0);
        this.index = index;
        this.filter = filter;
    }
}
