/*
 * Click handler for a row view held in host that contains a SwipeRevealLayout with id srLayout.
 * caseIndex 0 opens the layout with animation, and caseIndex 1 closes it with animation. Any other
 * index throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import app.ui.ids.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SwipeRevealClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final int caseIndex;
    public final Object host;

    @Override
    public final Unit invoke(View obj) {
        int i = this.caseIndex;
        if (i == 0) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            ((SwipeRevealLayout) ((View) this.host).findViewById(ResourceIds.srLayout)).open(true);
            return Unit.INSTANCE;
        }
        if (i == 1) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            // close(true) runs only when the layout is open. Otherwise it is left unchanged.
            if (((SwipeRevealLayout) ((View) this.host).findViewById(ResourceIds.srLayout)).isOpened()) {
                ((SwipeRevealLayout) ((View) this.host).findViewById(ResourceIds.srLayout)).close(true);
            }
            return Unit.INSTANCE;
        }
        throw null;
    }

    public SwipeRevealClickHandler(int i, Object obj) {
        super(1);
        this.caseIndex = i;
        this.host = obj;
    }
}
