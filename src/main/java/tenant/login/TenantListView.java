package tenant.login;

import app.auth.BaseView;

public interface TenantListView extends BaseView {

    /**
     * Show thông báo không có quyền
     */
    void showNoPermission();

    /**
     * Mở màn hình chính
     */
    void openMainScreen();
}
