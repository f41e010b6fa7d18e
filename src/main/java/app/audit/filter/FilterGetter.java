/*
 * Parses one of an AuditFilter's comma-separated id strings into a mutable list of DifferenceType
 * values, acting as the getter given to that field's LazyDelegate. The selector fixed at
 * construction picks the field. Each branch splits the string on ",", converts every piece with
 * toIntOrNull, maps it through DifferenceType.Companion.fromId and copies the result into an
 * ArrayList.
 */
package app.audit.filter;

import app.asset.audit.core.data.type.DifferenceType;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Reads one filter field of comma separated ids as a list:
 * 0 = location, 1 = quantity, 2 = diff, 3 = useInfo.
 */
public final class FilterGetter extends kotlin.jvm.internal.Lambda<ArrayList<DifferenceType>> implements kotlin.jvm.functions.Function0<ArrayList<DifferenceType>> {

    /**
     * Field selector; any value other than 0 to 3 makes invoke throw a NullPointerException.
     */
    public final int index;
    /**
     * Held as Object and cast to AuditFilter on each use, so any other type fails with
     * ClassCastException when invoke runs.
     */
    public final Object filter;

    @Override
    public final ArrayList<DifferenceType> invoke() {
        ArrayList arrayList;
                int selector = index;

                        // The tests are nested inequalities, so selector 0 skips every inner block
                        // and reaches the location branch at the end.
                        if (selector != 0) {
                            if (selector != 1) {
                                if (selector != 2) {
                                    if (selector != 3) {
                                        throw null;
                                    }
                                    // The length test matters: split on "" returns one empty
                                    // piece, which would add a single fromId(null) entry instead
                                    // of returning an empty list.
                                    if (((AuditFilter)filter).useInfo.length() > 0) {
                                        Iterable ids = kotlin.text.StringsKt.split((CharSequence) ((AuditFilter)filter).useInfo, new String[]{","}, false, 0);
                                        ArrayList parsed = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ids, 10));
                                        for (String id : (Iterable<String>) ids) {
                                            // Pieces are not trimmed: "1,2" gives fromId(1) and
                                            // fromId(2), but "1, 2" passes null for the second
                                            // piece because toIntOrNull rejects the leading space.
                                            parsed.add(DifferenceType.Companion.fromId(kotlin.text.StringsKt.toIntOrNull(id)));
                                        }
                                        arrayList = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((Collection) parsed);
                                    } else {
                                        arrayList = new ArrayList();
                                    }
                                    return arrayList;
                                }
                                // Same steps as the useInfo branch, reading diff.
                                if (((AuditFilter)filter).diff.length() > 0) {
                                    Iterable ids = kotlin.text.StringsKt.split((CharSequence) ((AuditFilter)filter).diff, new String[]{","}, false, 0);
                                    ArrayList parsed = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ids, 10));
                                    for (String id : (Iterable<String>) ids) {
                                        parsed.add(DifferenceType.Companion.fromId(kotlin.text.StringsKt.toIntOrNull(id)));
                                    }
                                    arrayList = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((Collection) parsed);
                                } else {
                                    arrayList = new ArrayList();
                                }
                                return arrayList;
                            }
                            // Same steps, reading quantity.
                            if (((AuditFilter)filter).quantity.length() > 0) {
                                Iterable ids = kotlin.text.StringsKt.split((CharSequence) ((AuditFilter)filter).quantity, new String[]{","}, false, 0);
                                ArrayList parsed = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ids, 10));
                                for (String id : (Iterable<String>) ids) {
                                    parsed.add(DifferenceType.Companion.fromId(kotlin.text.StringsKt.toIntOrNull(id)));
                                }
                                arrayList = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((Collection) parsed);
                            } else {
                                arrayList = new ArrayList();
                            }
                            return arrayList;
                        }
                        // Same steps, reading location.
                        if (((AuditFilter)filter).location.length() > 0) {
                            Iterable ids = kotlin.text.StringsKt.split((CharSequence) ((AuditFilter)filter).location, new String[]{","}, false, 0);
                            ArrayList parsed = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ids, 10));
                            for (String id : (Iterable<String>) ids) {
                                parsed.add(DifferenceType.Companion.fromId(kotlin.text.StringsKt.toIntOrNull(id)));
                            }
                            arrayList = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((Collection) parsed);
                        } else {
                            arrayList = new ArrayList();
                        }

        return arrayList;
    }

    /**
     * super(0) records an arity of zero for the Kotlin Lambda base.
     */
    public FilterGetter(int index, Object filter) {
        super(0);
        this.index = index;
        this.filter = filter;
    }
}
