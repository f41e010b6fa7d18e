/*
 * Handles a tap on a row of AccountAdapter. On each tap it reads the adapter's onItemClick and
 * passes it the account bound to that row, and does nothing when no callback was given.
 */
package account.option.dialog;

import android.view.View;

import app.model2.UserPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountClickHandler
extends Lambda<Unit>
implements Function1<View, Unit> {
    public final AccountAdapter adapter;
    public final UserPlatform account;

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        Function1<UserPlatform, Unit> onItemCallback = this.adapter.onItemClick;
        if (onItemCallback != null) {
            onItemCallback.invoke(this.account);
        }
        return Unit.INSTANCE;
    }

    /**
     * super(1) sets the lambda's arity to one argument.
     */
    public AccountClickHandler(AccountAdapter accountAdapter, UserPlatform userPlatform) {
        super(1);
        this.adapter = accountAdapter;
        this.account = userPlatform;
    }
}
