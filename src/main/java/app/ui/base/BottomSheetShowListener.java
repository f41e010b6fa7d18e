package app.ui.base;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import vn.com.cyretro.amisasset.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lắng nghe BottomSheet được mở
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener
{
    /**
     * Thực thi khi sự kiện xảy ra
     *
     * @param dialogInterface  Hộp thoại
     */
    @Override
    public final void onShow(DialogInterface dialogInterface)
    {
        // design_bottom_sheet is the sheet container in the Material bottom sheet dialog. If it is
        // absent, nothing is changed.
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null)
        {
            BottomSheetBehavior behaviour = BottomSheetBehavior.from(bottomSheet);
            Intrinsics.checkExpressionValueIsNotNull(behaviour, "BottomSheetBehavior.from<View?>(it)");
            // mở bottom sheet ở trạng thái mở rộng
            behaviour.setSkipCollapsed(true);
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Keeps the dialog whose views are searched on show; onShow does not use its own argument.
     */
    public BottomSheetShowListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog)
    {
        this.dialog = dialog;
    }
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
}
