package tenant.login;

import app.auth.Presenter;
import app.allocation.process.TenantInfo;

public interface TenantView extends Presenter<TenantListView> {

    /**
     * Thực hiện gửi thông tin đã chọn lên server
     */
    void submitLogin(TenantInfo tenantInfo);
}
