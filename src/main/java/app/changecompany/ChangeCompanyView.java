package app.changecompany;

import app.allocation.process.v0.ApiResponse;
import app.allocation.process.v0.LoginData;
import app.auth.BaseView;

public interface ChangeCompanyView extends BaseView {
  void showNextScreen(ApiResponse<LoginData> data);

  void openMainScreen();

  void showNoPermission();
}
