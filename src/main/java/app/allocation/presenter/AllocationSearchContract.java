/*
 * Requests the allocation search screen can make: a page of employees, a page of suggestions that
 * reports back through a Boolean callback, and a lookup by code.
 */
package app.allocation.presenter;

import app.auth.Presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// ── Presenter ────────────────────────────────────────────────────────────────

public interface AllocationSearchContract extends Presenter<AllocationListView> {
    void loadAllocations(int page, String query, String filter);

    void loadAllocationsFiltered(int page, String query, Function1<? super Boolean, Unit> onItemCallback);

    void loadByCode(String query);
}
