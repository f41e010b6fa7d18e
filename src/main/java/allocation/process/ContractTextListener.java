/*
 * Writes each text value it gets into processNo of the static pending allocation. One stateless
 * INSTANCE can serve every field that reports changes to it.
 */
package allocation.process;

import app.allocation.process.AllocProcessResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.amisasset.screen.AllocationProcessActivity;

/**
 * Keeps the typed allocation number in the pending allocation.
 */
public final class ContractTextListener extends Lambda<Unit> implements Function1<String, Unit> {
    public static final ContractTextListener INSTANCE = new ContractTextListener();

    public ContractTextListener() {
        super(1);
    }

    @Override
    public Unit invoke(String text) {
        AllocProcessResponse criteria = AllocationProcessActivity.searchCriteria;
        // With no pending allocation, the typed text is dropped.
        if (criteria != null) {
            // The text is stored as given, null or empty included, and replaces the earlier
            // number.
            criteria.processNo = text;
        }
        return Unit.INSTANCE;
    }
}
