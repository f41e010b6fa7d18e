package auth.twofactor

import android.content.Context
import android.net.ConnectivityManager
import app.auth.AuthManager
import app.auth.BasePresenter
import app.auth.LoginObserver
import app.data.model.tenant.TenantInfo
import vn.com.cyretro.amisasset.MisaApplication
import vn.com.cyretro.amisasset.data.params.misaids.ResendCodeParam
import vn.com.cyretro.amisasset.data.params.misaids.TwoFactorParam

/**
 * Presenter xử lý logic đăng nhập
*/
class AuthPresenter : BasePresenter<TwoFactorView>(), TwoFactorPresenter {

    /**
     * Xử lý kiểm tra mã xác thực
     */
    override fun verifyTwoFactor(twoFactorParam: TwoFactorParam, tenantInfo: TenantInfo) {
        withView {
            val callback = VerifyCallback(it)
            val context = MisaApplication.getAppContext()
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // A null activeNetworkInfo means no network, so the request is never sent.
            if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected)) {
                u0.j.a.c.e0.d.a(callback, false, it, 1, null)
                callback.c()
            } else {
                // Runs before the call is made, on both success and failure paths.
                callback.a()
                val api = AuthManager.provideApi()
                api.verifyTwoFactor(twoFactorParam)
                    .b(w0.a.r.a.b_3)
                    .a(w0.a.l.a.a.a())
                    .run {
                        val observer = LoginObserver(tenantInfo, it, callback)
                        a(observer)
                        // If disposables is null, the observer is not tracked and outlives the
                        // view.
                        it.disposables?.c(observer)
                    }
            }
        }
    }

    override fun requestCode(param: ResendCodeParam) {
        withView {
            val callback = RequestCodeCallback(it)
            // Unlike verifyTwoFactor, the online check is left to AuthManager.
            AuthManager.observeIfOnline(it, repository.requestCode(param), callback)
        }
    }

    override fun resendCode(param: ResendCodeParam) {
        withView {
            val callback = ResendCodeCallback(it)
            AuthManager.observeIfOnline(it, repository.resendCode(param), callback)
        }
    }
}
