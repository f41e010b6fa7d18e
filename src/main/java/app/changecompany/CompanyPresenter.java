/*
 * Presenter contract for starting a login under the given tenant.
 */
package app.changecompany;

import app.allocation.process.TenantInfo;
import app.auth.Presenter;

public interface CompanyPresenter extends Presenter<ChangeCompanyView> {
  void loginWithTenant(TenantInfo tenant);
}
