/*
 * Builds a toast from a custom layout, then fills in the message text, a background chosen by the
 * message type's ordinal and the type's icon, and shows it near the top of the screen with a small
 * vertical offset. All setup runs inside one try block. Any failure, such as a missing view or a
 * null context, is logged rather than thrown. The toast is then left with whatever steps had
 * completed before the failure.
 */
package app.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.ids.ResourceIds;
import app.data.model.MessageType;

import vn.com.cyretro.amisasset.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Toast with a custom layout whose background and icon depend on the message type.
 */
public final class CustomToast extends Toast {

    @SuppressLint("InflateParams")
    public CustomToast(@Nullable Context context,
                       @NonNull CharSequence message,
                       @NonNull MessageType type,
                       int duration) {
        super(context);
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The layout is inflated with no parent, which is why the InflateParams lint warning
            // is suppressed; the root's layout params are therefore not resolved against a parent.
            View view = inflater.inflate(R.layout.custom_toast, null);
            setView(view);

            View v = getView();
            if (v != null) {
                AppCompatTextView tvMessage = v.findViewById(ResourceIds.tvCustomToastMessage);
                if (tvMessage != null) {
                    tvMessage.setText(message);
                }
            }

            v = getView();
            if (v != null) {
                int bgResId;
                // The mapping depends on the declaration order of MessageType constants: ordinals
                // 0 to 3 give the normal, success, warning and error backgrounds. Reordering the
                // constants changes which background each type gets. Any other ordinal throws, and
                // the catch block below logs it.
                switch (type.ordinal()) {
                    case 0:
                        bgResId = R.drawable.bg_toast_normal;
                        break;
                    case 1:
                        bgResId = R.drawable.bg_toast_success;
                        break;
                    case 2:
                        bgResId = R.drawable.bg_toast_warning;
                        break;
                    case 3:
                        bgResId = R.drawable.bg_toast_error;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                v.setBackgroundResource(bgResId);
            }

            v = getView();
            if (v != null) {
                AppCompatImageView ivIcon = v.findViewById(ResourceIds.ivCustomToastIcon);
                // The result is used without a null check, so a layout lacking this view throws
                // here. The catch block then logs it, skipping the offset, duration and gravity
                // steps.
                ivIcon.setImageResource(type.iconResId);
            }

            // throwNpe raises a NullPointerException, which lands in the catch block, so duration
            // and gravity keep their defaults.
            if (context == null) {
                Intrinsics.throwNpe();
            }
            // getDimensionPixelOffset converts the dimension to pixels by truncating any fraction.
            int offsetY = context.getResources().getDimensionPixelOffset(R.dimen.padding_small);

            setDuration(duration);
            setGravity(Gravity.TOP, 0, offsetY);
        } catch (Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            // The nested try means a failure while printing or logging the first exception is
            // itself caught and logged under a second tag, instead of escaping the constructor.
            try {
                e.printStackTrace();
                String errorMsg = e.getMessage();
                // Log.e gets an empty string when the exception carries no message.
                if (errorMsg == null) {
                    errorMsg = "";
                }
                Log.e("Error", errorMsg);
            } catch (Exception ex) {
                String errorMsg = ex.getMessage();
                if (errorMsg == null) {
                    errorMsg = "";
                }
                Log.e("Error Exception", errorMsg);
            }
        }
    }
}
