/*
 * Handles a tap on a row of TenantAdapter. Each tap reads the adapter's onTenantSelected and
 * passes it the tenant bound to that row, or does nothing when the callback is null.
 */
package tenant.login;

import android.view.View;

import app.allocation.process.Tenant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TenantClickHandler
extends Lambda<Unit>
implements Function1<View, Unit> {
    public final TenantAdapter adapter;
    public final Tenant tenant;

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        Function1<Tenant, Unit> onItemCallback = this.adapter.onTenantSelected;
        if (onItemCallback != null) {
            onItemCallback.invoke(this.tenant);
        }
        return Unit.INSTANCE;
    }

    /**
     * super(1) sets the lambda's arity to one argument.
     */
    public TenantClickHandler(TenantAdapter tenantAdapter, Tenant tenant) {
        super(1);
        this.adapter = tenantAdapter;
        this.tenant = tenant;
    }
}
