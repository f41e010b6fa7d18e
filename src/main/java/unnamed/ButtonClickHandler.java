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

/*
Button click handlers
 */
public final class ButtonClickHandler extends y0.p.c.i implements y0.p.b.l<View, y0.k> {

  public final int mode;

  public final Object owner;

  public ButtonClickHandler(int mode, Object owner) {
    super(1);
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final y0.k a(View it) {
    switch (mode) {
      case 0: {
        y0.p.c.h.d(it, "it");

        {
          EditText editText = ((ExtEditText) ((AllocAssetFragment) owner).findView(ResourceIds.edtContractId)).getEditText();

          y0.p.c.h.a(editText, "edtContractId.getEditText()");
          // The field is enabled before focus is requested; a disabled field would not take the
          // focus.
          editText.setEnabled(true);

          BaseActivity context = ((AllocAssetFragment) owner).requireHostActivity();
          AppCompatEditText textView = ((ExtEditText) ((AllocAssetFragment) owner).findView(ResourceIds.edtContractId)).getEditText();

          y0.p.c.h.a(textView, "edtContractId.getEditText()");
          y0.p.c.h.d(context, "context");
          y0.p.c.h.d(textView, "textView");

          // Focus and keyboard are posted through a Handler on the current thread's looper and run
          // 150 ms later, not during this click.
          new Handler().postDelayed(new FocusAndShowKeyboardRunnable(textView, context), 150L);
        }

        return y0.k.a;
      }
      case 1: {
        y0.p.c.h.d(it, "it");

        {
          EditText editText = ((ExtEditText) ((AllocAssetFragment) owner).findView(ResourceIds.edtNote)).getEditText();

          y0.p.c.h.a(editText, "edtNote.getEditText()");
          editText.setEnabled(true);

          BaseActivity context = ((AllocAssetFragment) owner).requireHostActivity();
          AppCompatEditText textView = ((ExtEditText) ((AllocAssetFragment) owner).findView(ResourceIds.edtNote)).getEditText();

          y0.p.c.h.a(textView, "edtNote.getEditText()");
          y0.p.c.h.d(context, "context");
          y0.p.c.h.d(textView, "textView");

          new Handler().postDelayed(new FocusAndShowKeyboardRunnable(textView, context), 150L);
        }

        return y0.k.a;
      }
      case 2: {
        y0.p.c.h.d(it, "it");
        ((AllocAssetFragment) owner).requireHostActivity().onBackPressed();
        return y0.k.a;
      }
      case 3: {
        y0.p.c.h.d(it, "it");

        {
          // The flag is set before the scan screen opens. The scan confirm handler reads it to
          // return to this fragment instead of the list, then clears it.
          AllocationProcessActivity.pendingReturn = true;

          BaseActivity.showFragment(((AllocAssetFragment) owner).requireHostActivity(), new AssetScanFragment(), false, 1, null, 10, null);
        }

        return y0.k.a;
      }
      case 4: {
        y0.p.c.h.d(it, "it");
        // Modes 4 and 5 do the same thing; both open the allocation dialog.
        AllocAssetFragment.showAllocDialog(((AllocAssetFragment) owner));
        return y0.k.a;
      }
      case 5: {
        y0.p.c.h.d(it, "it");
        AllocAssetFragment.showAllocDialog(((AllocAssetFragment) owner));
        return y0.k.a;
      }
      default:
        throw null;
    }
  }
}
