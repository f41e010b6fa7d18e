/*
 * Handles a tap on an account row. It stores the account as the dialog's selectedAccount, clears
 * the selected flag on every non-null item, sets the flag on the new account and redraws the whole
 * list. It needs the dialog's accountAdapter, which onViewCreated assigns before any row can be
 * tapped.
 */
package account.option.dialog;

import app.model2.UserPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountSelectHandler
extends Lambda<Unit>
implements Function1<UserPlatform, Unit> {
    public final AccountOptionDialog dialog;

    @Override
    public Unit invoke(UserPlatform account) {
        this.dialog.selectedAccount = account;
        for (UserPlatform item : this.dialog.accounts) {
            if (item == null) continue;
            item.selected = false;
        }
        UserPlatform selected = this.dialog.selectedAccount;
        if (selected != null) {
            selected.selected = true;
        }
        AccountAdapter adapter = this.dialog.accountAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public AccountSelectHandler(AccountOptionDialog accountOptionDialog) {
        super(1);
        this.dialog = accountOptionDialog;
    }
}
