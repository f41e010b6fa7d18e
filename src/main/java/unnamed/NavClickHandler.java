package unnamed;

import android.view.View;

import vn.com.cyretro.amisasset.screen.OtherActivity;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

import app.asset.allocation.presenter.AssetScanFragment;
import app.asset.list.AssetFragment;
import app.main.MainTab;
import h.a.a.a.a.a.more.MoreFragment;
import app.task.TaskFragment;
import app.ui.base2.BaseActivity;
import overview.OverviewFragment;

public final class NavClickHandler extends y0.p.c.i implements y0.p.b.l<View, y0.k> {

  public final int mode;

  public final Object owner;

  public NavClickHandler(int mode, Object owner) {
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
          OverviewFragment fragment = new OverviewFragment();

          // Each tab tap creates a new fragment instance, so the tab's earlier state is not
          // reused.
          BaseActivity.showFragment((MainActivity) owner, fragment, false, 0, null, 14, null);
          // The tab is selected only after the fragment is shown.
          MainActivity.selectTab((MainActivity) owner, MainTab.OVERVIEW);
        }

        return y0.k.a;
      }
      case 1: {
        y0.p.c.h.d(it, "it");

        {
          AssetFragment fragment = new AssetFragment();

          BaseActivity.showFragment((MainActivity) owner, fragment, false, 0, null, 14, null);
          MainActivity.selectTab((MainActivity) owner, MainTab.ASSET);
        }

        return y0.k.a;
      }
      case 2: {
        y0.p.c.h.d(it, "it");

        // Scanning opens in a separate activity instead of a tab, so no tab is selected and the
        // current fragment stays.
        OtherActivity.newBuilder(((MainActivity) owner)).start(AssetScanFragment.class);

        return y0.k.a;
      }
      case 3: {
        y0.p.c.h.d(it, "it");

        {
          TaskFragment fragment = new TaskFragment();

          BaseActivity.showFragment((MainActivity) owner, fragment, false, 0, null, 14, null);
          MainActivity.selectTab((MainActivity) owner, MainTab.TASK);
        }

        return y0.k.a;
      }
      case 4: {
        y0.p.c.h.d(it, "it");

        {
          MoreFragment fragment = new MoreFragment();

          BaseActivity.showFragment((MainActivity) owner, fragment, false, 0, null, 14, null);
          MainActivity.selectTab((MainActivity) owner, MainTab.MORE);
        }

        return y0.k.a;
      }
      default:
        throw null;
    }
  }
}
