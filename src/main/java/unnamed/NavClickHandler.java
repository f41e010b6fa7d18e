/*
 * Bottom-navigation click callbacks for the main activity, with owner cast to MainActivity. Modes
 * 0, 1, 3 and 4 each build a new Overview, Asset, Task or More fragment, show it through
 * BaseActivity.showFragment, and then mark the matching MainTab as selected. Mode 2 instead starts
 * a separate OtherActivity hosting the asset scanner and leaves the tab selection unchanged.
 * Because each click creates a fresh fragment instance, reselecting a tab does not reuse the
 * fragment shown before.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.amisasset.screen.OtherActivity;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

import app.asset.allocation.presenter.AssetScanFragment;
import app.asset.list.AssetFragment;
import app.data.model.MainTab;
import h.a.a.a.a.a.more.MoreFragment;
import app.task.TaskFragment;
import app.ui.base2.BaseActivity;
import overview.OverviewFragment;

public final class NavClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

  /**
   * 0 is Overview, 1 Asset, 2 the scanner, 3 Task and 4 More; any other value throws through throw
   * null.
   */
  public final int mode;

  public final Object owner;

  public NavClickHandler(int mode, Object owner) {
    super(1);
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final Unit invoke(View it) {
    switch (mode) {
      case 0: {
        Intrinsics.checkParameterIsNotNull(it, "it");

        {
          OverviewFragment fragment = new OverviewFragment();

          BaseActivity.showFragment((MainActivity) owner, fragment, false, 0, null, 14, null);
          // The tab highlight is set after the fragment is shown, and only in the
          // fragment-switching modes.
          MainActivity.selectTab((MainActivity) owner, MainTab.OVERVIEW);
        }

        return Unit.INSTANCE;
      }
      case 1: {
        Intrinsics.checkParameterIsNotNull(it, "it");

        {
          AssetFragment fragment = new AssetFragment();

          BaseActivity.showFragment((MainActivity) owner, fragment, false, 0, null, 14, null);
          MainActivity.selectTab((MainActivity) owner, MainTab.ASSET);
        }

        return Unit.INSTANCE;
      }
      case 2: {
        Intrinsics.checkParameterIsNotNull(it, "it");

        // The scanner gets the fragment class rather than an instance and runs in another
        // activity, so no tab is selected here. An allocation started from this path has no
        // searchCriteria yet, and ScanClickHandler mode 1 creates one when needed.
        OtherActivity.newBuilder(((MainActivity) owner)).start(AssetScanFragment.class);

        return Unit.INSTANCE;
      }
      case 3: {
        Intrinsics.checkParameterIsNotNull(it, "it");

        {
          TaskFragment fragment = new TaskFragment();

          BaseActivity.showFragment((MainActivity) owner, fragment, false, 0, null, 14, null);
          MainActivity.selectTab((MainActivity) owner, MainTab.TASK);
        }

        return Unit.INSTANCE;
      }
      case 4: {
        Intrinsics.checkParameterIsNotNull(it, "it");

        {
          MoreFragment fragment = new MoreFragment();

          BaseActivity.showFragment((MainActivity) owner, fragment, false, 0, null, 14, null);
          MainActivity.selectTab((MainActivity) owner, MainTab.MORE);
        }

        return Unit.INSTANCE;
      }
      default:
        throw null;
    }
  }
}
