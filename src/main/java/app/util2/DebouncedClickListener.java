package app.util2;

import android.util.Log;

import kotlin.jvm.functions.Function1;

/**
 * An OnClickListener that debounces the click event to prevent multiple rapid clicks.
 *
 * @param target The view that was clicked.
 * @param action The action to perform when the click is allowed.
 */
public final class DebouncedClickListener implements android.view.View.OnClickListener {


    public final android.view.View target;
    public final Function1 action;

    public DebouncedClickListener(android.view.View target, Function1 action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(android.view.View view) {
        try {
            // The re-enable is posted before the action runs, so it still fires 300 ms later even
            // if the action throws.
            target.postDelayed(new java.lang.Runnable() {
                @Override
                public final void run() {
                    target.setClickable(true);
                }
            }, 300);
            // While target is not clickable, further taps on it do nothing, which limits the
            // action to one run per 300 ms.
            target.setClickable(false);
            action.invoke(view);
        } catch (Exception e) {
            // Exceptions from the action are logged, not rethrown. A null message is logged as
            // empty text.
            try {
                e.printStackTrace();
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }

                Log.e("Error", message);
            } catch (Exception e1) {
                String message = e1.getMessage();
                if (message == null) {
                    message = "";
                }

                Log.e("Error Exception", message);
            }

        }
    }
}
