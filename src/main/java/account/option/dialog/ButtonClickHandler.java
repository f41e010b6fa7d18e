/*
 * Click handler shared by the dialog's two buttons, where clickType picks the action. Type 0
 * dismisses the AccountOptionDialog held in owner. Type 1 passes that dialog's selectedAccount to
 * onAccountSelected when it is set, without dismissing the dialog.
 */
package account.option.dialog;

import android.view.View;

import app.model2.UserPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonClickHandler
extends Lambda<Unit>
implements Function1<View, Unit> {
    public final int clickType;
    /**
     * Typed as Object and cast on each click, so it must be an AccountOptionDialog.
     */
    public final Object owner;

    @Override
    public final Unit invoke(View view) {
        switch (this.clickType) {
            // Only types 0 and 1 are handled; any other value throws a NullPointerException on
            // click.
            default: {
                throw null;
            }
            case 1: {
                Intrinsics.checkParameterIsNotNull(view, "it");
                AccountOptionDialog accountOptionDialog = (AccountOptionDialog) this.owner;
                Function1<? super UserPlatform, Unit> callback = accountOptionDialog.onAccountSelected;
                if (callback == null) break;
                callback.invoke(accountOptionDialog.selectedAccount);
                break;
            }
            case 0: {
                Intrinsics.checkParameterIsNotNull(view, "it");
                ((AccountOptionDialog) this.owner).dismiss();
            }
        }
        return Unit.INSTANCE;
    }

    public ButtonClickHandler(int clickType, Object owner) {
        super(1);
        this.clickType = clickType;
        this.owner = owner;
    }
}
