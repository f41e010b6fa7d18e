/*
 * Click callbacks for the intro screen, with target cast to IntroActivity. Mode 0 logs out through
 * AppUtils. Mode 1 opens a fixed registration web page with a VIEW intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;
import vn.com.cyretro.amisasset.screen.intro.IntroActivity;

/**
 * Intro click actions
 */
public final class IntroClickAction extends Lambda<Unit> implements Function1<View, Unit> {

  public final int mode;

  public final Object target;

  public IntroClickAction(int mode, Object target) {
    super(1);
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final Unit invoke(View it) {
    switch (mode) {
      case 0: {
        Intrinsics.checkParameterIsNotNull(it, "it");

        AppUtils.INSTANCE.logout((IntroActivity) target);
        return Unit.INSTANCE;
      }
      case 1: {
        Intrinsics.checkParameterIsNotNull(it, "it");
        IntroActivity activity = (IntroActivity) target;
        Context mContext = activity;
        Intrinsics.checkParameterIsNotNull(mContext, "context");
        // The activity itself serves as the Context for starting the intent.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://id.vendor.example/account/register"));

        // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task instead of on top of the intro
        // activity's back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // When no installed activity resolves the VIEW intent, it is wrapped in a system chooser.
        // startActivity then opens the chooser, which the system handles, instead of receiving an
        // unresolvable intent; the empty string is the chooser's title.
        if (intent.resolveActivity(mContext.getPackageManager()) == null) {
          intent = Intent.createChooser(intent, "");
        }

        mContext.startActivity(intent);

        return Unit.INSTANCE;
      }
      default:
        throw null;
    }
  }
}
