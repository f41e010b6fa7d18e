/*
 * Writes the keys of the items chosen in the usage dialog into the filter's user info list. It
 * then always refreshes the fragment's usage text, even when there is no filter to update.
 */
package app.audit.detail.filter;

import app.audit.filter.AuditFilter;
import app.ui.model.EditTextItem;

import java.util.ArrayList;
import java.util.Collection;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UsageSelectListener extends Lambda<Unit> implements Function1<ArrayList<EditTextItem<?, String>>, Unit> {
    public final UsageFilterClickListener owner;

    @Override
    public Unit invoke(ArrayList<EditTextItem<?, String>> obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkParameterIsNotNull(arrayList, "selected");
        AuditFilter filter = this.owner.fragment.filter;
        if (filter != null) {
            ArrayList values = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (EditTextItem item : (Iterable<EditTextItem>) arrayList) {
                // Keys are kept unconverted. A null item adds a null entry rather than being
                // skipped, so the stored list is as long as the selection.
                values.add(item != null ? item.key : null);
            }
            ArrayList valueList = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((Collection) values);
            // Index 3 of the delegated-property table must stay paired with userInfoList, which
            // UsageFilterClickListener reads back through getUserInfoList.
            filter.userInfoList$delegate.setValue(AuditFilter.$$delegatedProperties[3], valueList);
        }
        this.owner.fragment.updateObjectUsageText();
        return Unit.INSTANCE;
    }

    public UsageSelectListener(UsageFilterClickListener usageFilterClickListener) {
        super(1);
        this.owner = usageFilterClickListener;
    }
}
