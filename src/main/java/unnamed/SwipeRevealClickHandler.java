package unnamed;

import android.view.View;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import app.ui.ids.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * host is a row View, and the SwipeRevealLayout is looked up from it, not from the clicked view.
 * The handler must therefore be built with the row that contains srLayout.
 */
public final class SwipeRevealClickHandler extends Lambda implements Function1<View, Unit> {
    public final int caseIndex;
    public final Object host;

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        if (i == 0) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            ((SwipeRevealLayout) ((View) this.host).findViewById(ResourceIds.srLayout)).b(true);
            return Unit.INSTANCE;
        }
        if (i == 1) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            // a(true) runs only when q equals 2. Any other value leaves the layout unchanged.
            if (((SwipeRevealLayout) ((View) this.host).findViewById(ResourceIds.srLayout)).q == 2) {
                ((SwipeRevealLayout) ((View) this.host).findViewById(ResourceIds.srLayout)).a(true);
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
