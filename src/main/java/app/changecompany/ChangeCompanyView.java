/*
 * Callbacks through which a login outcome reaches the screen: a second-factor step, the main
 * screen, or a no-permission error.
 */
package app.changecompany;

import app.allocation.process.ApiResponse;
import app.allocation.process.LoginData;
import app.auth.BaseView;

public interface ChangeCompanyView extends BaseView {
  void showNextScreen(ApiResponse<LoginData> data);

  void openMainScreen();

  void showNoPermission();
}
