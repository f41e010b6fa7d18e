/*
 * Progress dialog with its own layout that switches between a spinner and a done state with text.
 * The constructor configures the window, shows the dialog and sets the layout. It then shows the
 * spinner when title is empty, or the done icon with title as text otherwise. A later setMessage
 * with non-empty text switches to the done state with an animation. Any exception during
 * construction is logged instead of thrown, leaving the dialog in whatever state it had reached.
 */
package app.select.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.ids.ResourceIds;

import vn.com.cyretro.amisasset.R;

public final class CustomProgressDialog extends ProgressDialog {
    /**
     * Kept so that setMessage can load the done animation.
     */
    public Context context;

    @Override
    public void setMessage(CharSequence message) {
        boolean isEmpty = message == null || message.length() == 0;

        // A null or empty message is ignored, so the dialog keeps its current state and never
        // switches back to the spinner here.
        if (!isEmpty) {
            Animation myAnim = AnimationUtils.loadAnimation(this.context, R.anim.anim_done);
            AppCompatImageView doneView = (AppCompatImageView) this.findViewById(ResourceIds.ivCustomProgressDone);
            doneView.setVisibility(View.VISIBLE);
            RelativeLayout progressLayout = (RelativeLayout) this.findViewById(ResourceIds.rlCustomProgress);
            // The spinner is hidden before the animation starts, so only the done icon and the
            // message remain visible.
            progressLayout.setVisibility(View.GONE);
            doneView = (AppCompatImageView) this.findViewById(ResourceIds.ivCustomProgressDone);
            doneView.startAnimation(myAnim);
            AppCompatTextView messageView = (AppCompatTextView) this.findViewById(ResourceIds.tvCustomProgressMessage);
            messageView.setText(message);
            messageView = (AppCompatTextView) this.findViewById(ResourceIds.tvCustomProgressMessage);
            messageView.invalidate();
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Keeps outside-tap cancellation in step with the cancelable flag.
        this.setCanceledOnTouchOutside(cancelable);
    }

    public CustomProgressDialog(Context context, CharSequence title, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context);

        try {
            this.context = context;
            Window window = this.getWindow();
            // A transparent background, so only the layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            this.requestWindowFeature(1);
            super.setCancelable(cancelable);
            this.setCanceledOnTouchOutside(cancelable);
            this.setOnCancelListener(cancelListener);
            window = this.getWindow();
            window.getAttributes().gravity = 17;
            window = this.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Dims the content behind the dialog lightly.
            attributes.dimAmount = 0.2F;
            window = this.getWindow();
            window.setAttributes(attributes);
            super.setCancelable(cancelable);
            this.setCanceledOnTouchOutside(cancelable);
            // The dialog shows itself during construction, so a caller gets a visible dialog from
            // the constructor alone.
            this.show();
            this.setContentView(R.layout.progress_dialog);
            // An empty title shows the spinner. Any other title shows the done icon with the title
            // as its message.
            boolean isEmpty = title == null || title.length() == 0;

            RelativeLayout progressLayout;
            AppCompatImageView doneView;
            if (isEmpty) {
                progressLayout = (RelativeLayout) this.findViewById(ResourceIds.rlCustomProgress);
                progressLayout.setVisibility(View.VISIBLE);
                doneView = (AppCompatImageView) this.findViewById(ResourceIds.ivCustomProgressDone);
                doneView.setVisibility(View.GONE);
            } else {
                progressLayout = (RelativeLayout) this.findViewById(ResourceIds.rlCustomProgress);
                progressLayout.setVisibility(View.GONE);
                doneView = (AppCompatImageView) this.findViewById(ResourceIds.ivCustomProgressDone);
                doneView.setVisibility(View.VISIBLE);
                AppCompatTextView messageView = (AppCompatTextView) this.findViewById(ResourceIds.tvCustomProgressMessage);
                messageView.setText(title);
            }

        } catch (Exception e) {
            // Errors are only logged. An exception without a message is dropped silently, and the
            // constructor still returns.
            String errorMessage = e.getMessage();
            if (errorMessage != null) {
                Log.e("CustomProgressDialog", errorMessage);
            }
        }
    }
}
