/*
 * Screen on which pressing Back does nothing, because the override never calls super.
 */
package vn.com.cyretro.amisasset.screen.login.twofactors;

import vn.com.cyretro.amisasset.screen.OtherActivity;

public final class TwoFactorOnRefreshTokenActivity extends OtherActivity {
   @Override
   public void onBackPressed() {
   }
}
