/*
 * Click handler object taking one View argument, whose behaviour is chosen by kind. Kind 0 casts
 * target to BaseFragment and calls its onLeftIconClick, which is how the header's left icon uses
 * it.
 */
package app.ui.base;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class IconClick extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<View, Unit>
{
    public final int kind;
    public final Object target;

    @Override
    @NotNull
    public final Unit invoke(View p1)
    {
        int currentKind = this.kind;
        if (currentKind != 0)
        {
            if (currentKind != 1)
            {
                // Any kind other than 0 or 1 throws NullPointerException through throw null.
                throw null;
            } else
            {


                Intrinsics.checkParameterIsNotNull(p1, "it");
                if ((BaseFragment) this.target == null)
                {
                    throw null;
                }

                return Unit.INSTANCE;
            }
        } else
        {
            Intrinsics.checkParameterIsNotNull(p1, "it");
            ((BaseFragment) this.target).onLeftIconClick();
            return Unit.INSTANCE;
        }
    }

    public IconClick(int kind, Object target)
    {
        // The super call declares an arity of 1, matching the single View argument.
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
