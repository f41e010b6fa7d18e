/*
 * Click callbacks for the allocation fragment's buttons, with one class serving six of them
 * through the mode given at construction. Modes 0 and 1 enable the contract-ID or note field and
 * then focus it and show the keyboard after a delay. Mode 2 goes back. Mode 3 sets a static
 * pending-return flag and opens the scan screen. Modes 4 and 5 both open the allocation dialog.
 * Every branch casts owner to AllocAssetFragment, so any other owner fails with a
 * ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import vn.com.cyretro.amisasset.customview.texts.ExtEditText;
import vn.com.cyretro.amisasset.screen.AllocationProcessActivity;

import allocation.process.AllocAssetFragment;
import app.asset.allocation.presenter.AssetScanFragment;
import app.ui.base2.BaseActivity;
import app.ui.ids.ResourceIds;
import app.util.FocusAndShowKeyboardRunnable;
import kotlin.jvm.internal.Intrinsics;

/*
Button click handlers
 */
public final class ButtonClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {

  /**
   * Selects the branch that invoke runs; any value outside 0 to 5 reaches the default branch,
   * where throw null raises a NullPointerException.
   */
  public final int mode;

  public final Object owner;

  /**
   * super(1) passes the arity that Kotlin's Lambda base class records for a one-argument function.
   */
  public ButtonClickHandler(int mode, Object owner) {
    super(1);
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final kotlin.Unit invoke(View it) {
    switch (mode) {
      case 0: {
        Intrinsics.checkParameterIsNotNull(it, "it");

        {
          EditText editText = ((ExtEditText) ((AllocAssetFragment) owner).findView(ResourceIds.edtContractId)).getEditText();

          Intrinsics.checkExpressionValueIsNotNull(editText, "edtContractId.getEditText()");
          // The field is enabled before the delayed focus request below, because a disabled view
          // does not take focus.
          editText.setEnabled(true);

          BaseActivity context = ((AllocAssetFragment) owner).requireHostActivity();
          AppCompatEditText textView = ((ExtEditText) ((AllocAssetFragment) owner).findView(ResourceIds.edtContractId)).getEditText();

          Intrinsics.checkExpressionValueIsNotNull(textView, "edtContractId.getEditText()");
          Intrinsics.checkParameterIsNotNull(context, "context");
          Intrinsics.checkParameterIsNotNull(textView, "textView");

          // Focus and keyboard are requested 150 ms later rather than at once. new Handler() binds
          // to the looper of the thread running the click, so the runnable runs on that same
          // thread.
          new Handler().postDelayed(new FocusAndShowKeyboardRunnable(textView, context), 150L);
        }

        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        Intrinsics.checkParameterIsNotNull(it, "it");

        {
          EditText editText = ((ExtEditText) ((AllocAssetFragment) owner).findView(ResourceIds.edtNote)).getEditText();

          Intrinsics.checkExpressionValueIsNotNull(editText, "edtNote.getEditText()");
          editText.setEnabled(true);

          BaseActivity context = ((AllocAssetFragment) owner).requireHostActivity();
          AppCompatEditText textView = ((ExtEditText) ((AllocAssetFragment) owner).findView(ResourceIds.edtNote)).getEditText();

          Intrinsics.checkExpressionValueIsNotNull(textView, "edtNote.getEditText()");
          Intrinsics.checkParameterIsNotNull(context, "context");
          Intrinsics.checkParameterIsNotNull(textView, "textView");

          new Handler().postDelayed(new FocusAndShowKeyboardRunnable(textView, context), 150L);
        }

        return kotlin.Unit.INSTANCE;
      }
      case 2: {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ((AllocAssetFragment) owner).requireHostActivity().onBackPressed();
        return kotlin.Unit.INSTANCE;
      }
      case 3: {
        Intrinsics.checkParameterIsNotNull(it, "it");

        {
          // Static flag read by ScanClickHandler mode 1: while it is true, finishing the scan
          // returns to AllocAssetFragment instead of AllocationInputFragment, and that handler
          // clears it again.
          AllocationProcessActivity.pendingReturn = true;

          BaseActivity.showFragment(((AllocAssetFragment) owner).requireHostActivity(), new AssetScanFragment(), false, 1, null, 10, null);
        }

        return kotlin.Unit.INSTANCE;
      }
      case 4: {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Modes 4 and 5 run identical code, so two different buttons can open the same dialog.
        AllocAssetFragment.showAllocDialog(((AllocAssetFragment) owner));
        return kotlin.Unit.INSTANCE;
      }
      case 5: {
        Intrinsics.checkParameterIsNotNull(it, "it");
        AllocAssetFragment.showAllocDialog(((AllocAssetFragment) owner));
        return kotlin.Unit.INSTANCE;
      }
      default:
        throw null;
    }
  }
}
