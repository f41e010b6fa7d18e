/*
 * Contract the fragment uses to reach the auth layer: requestCode runs when the view is created,
 * and verifyTwoFactor runs when the user submits a code along with the tenant.
 */
package auth.twofactor;

import app.auth.Presenter;
import vn.com.cyretro.amisasset.data.params.misaids.ResendCodeParam;
import vn.com.cyretro.amisasset.data.params.misaids.TwoFactorParam;
import app.allocation.process.TenantInfo;

public interface TwoFactorPresenter extends Presenter<TwoFactorView> {
    void verifyTwoFactor(TwoFactorParam param,TenantInfo tenantInfo);
    void requestCode(ResendCodeParam param);
    void resendCode(ResendCodeParam param);
}
