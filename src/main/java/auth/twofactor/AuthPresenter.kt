/*
 * Handles the two-factor login step by verifying an OTP and requesting or resending a code.
 * verifyTwoFactor checks network connectivity itself: when offline it reports a result without
 * calling the API. When online it calls loginWithOtp on an IO thread, delivers the result on the
 * main thread, and registers the LoginObserver in the view's disposables. requestCode and
 * resendCode differ only in the repository call and the callback they pass to
 * AuthManager.observeIfOnline.
 */
package auth.twofactor

import android.content.Context
import android.net.ConnectivityManager
import app.auth.AuthManager
import app.auth.BasePresenter
import app.auth.LoginObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.allocation.process.TenantInfo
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
    override fun verifyTwoFactor(twoFactorParam: TwoFactorParam, tenantInfo: TenantInfo?) {
        withView {
            // The callback wraps the view passed into withView, so the loading and result updates
            // below reach that view.
            val callback = VerifyCallback(it)
            val context = MisaApplication.getInstance()
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // A null activeNetworkInfo or a disconnected network both count as offline.
            if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected)) {
                // The offline branch reports a result and hides loading without showing it first,
                // and no request is made.
                callback.showResult(true, it)
                callback.hideLoading()
            } else {
                callback.showLoading()
                val api = AuthManager.provideApi()
                api.loginWithOtp(twoFactorParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .run {
                        // LoginObserver gets tenantInfo, which may be null, along with the view
                        // and callback.
                        val observer = LoginObserver(tenantInfo, it, callback)
                        subscribe(observer)
                        // Adding the observer to the view's disposables lets it be disposed with
                        // the view; if disposables is null, the subscription is not tracked.
                        it.disposables?.add(observer)
                    }
            }
        }
    }

    override fun requestCode(param: ResendCodeParam) {
        withView {
            val callback = RequestCodeCallback(it)
            AuthManager.observeIfOnline(it, repository.loginWithOtpAnotherWay(param), callback)
        }
    }

    override fun resendCode(param: ResendCodeParam) {
        withView {
            val callback = ResendCodeCallback(it)
            AuthManager.observeIfOnline(it, repository.resendOtp(param), callback)
        }
    }
}
