package app.auth

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import app.allocation.process.AllocationObject
import app.allocation.process.ContextAmsResponse
import app.allocation.process.LoginAppAmsResponse
import app.allocation.process.ApiResponse
import app.allocation.process.LoginData
import app.allocation.process.ConfigPayload
import app.allocation.process.TenantInfo
import app.api.ApiClient
import app.api.AuthService
import app.mvp.PagedListView
import app.mvp.PagedView
import app.net.response.BaseResponse
import app.net.type.AppPreferences
import app.util.AppUtils
import app.util2.FormatUtils
import auth.twofactor.TwoFactorFragment
import com.google.gson.GsonBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import vn.com.cyretro.amisasset.MisaApplication
import vn.com.cyretro.amisasset.R
import vn.com.cyretro.amisasset.data.params.misaids.LoginParam
import vn.com.cyretro.amisasset.screen.OtherActivity
import vn.com.cyretro.amisasset.screen.login.twofactors.TwoFactorOnRefreshTokenActivity
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/**
 * Singleton that holds the shared login and refresh state. Requests go through fetchWithCallback,
 * fetchCached or observeIfOnline, and each first checks connectivity. A 401 on a tracked request
 * starts restoreSession, which logs in again in the background with the cached credentials. The
 * LoginObserver, UserInfoObserver and CacheRestoreObserver chain rebuilds the session, and
 * LoginListener then triggers refreshWithListener.
 */
object AuthManager {
    /**
     * Refers to the object itself, so Java callers can write AuthManager.instance.
     */
    @JvmField
    val instance: AuthManager = this

    /**
     * Returns false when there is no active network or it is not connected. Every request entry
     * point calls this first and, when offline, reports through its listener without subscribing
     * to anything.
     */
    private fun isOnline(): Boolean {
        val manager = MisaApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected
    }

    /**
     * Scans every Set-Cookie header. For each one containing "x-sessionid=", it keeps the text
     * before the first semicolon, trims it and strips the prefix. For example, "x-sessionid=abc;
     * Path=/" stores "abc" under "COOKIE". If several headers match, the last non-empty value
     * wins. fetchSessionCookie later sends this value back.
     */
    fun storeSessionCookies(response: Response<ResponseBody>) {
        for (header in response.headers().values("Set-Cookie")) {
            if (header.contains("x-sessionid=")) {
                val value = header.split(";")[0].trim().replace("x-sessionid=", "")
                if (value.isNotEmpty()) {
                    AppPreferences.instance.putString("COOKIE", value)
                }
            }
        }
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread. The view's disposables own
     * the observer. It is not added to pendingRequests or compositeDisposable, so restoreSession
     * does not cancel it.
     */
    fun <T : Any> observeIfOnline(
        view: MessageView,
        observable: Observable<*>,
        listener: PagedView<T>? = null,
        showError: Boolean = true
    ): Disposable? {
        if (!isOnline()) {
            listener?.showResult(showError, view)
            listener?.hideLoading()
            return null
        }
        listener?.showLoading()
        val observer = ResponseObserver(listener, showError, view)
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        view.getDisposables().add(observer)
        return observer
    }

    /**
     * Tracked variant used for ordinary API calls. The request is queued in pendingRequests, and
     * the observer is registered both with the view and with compositeDisposable. That way a 401
     * handled by RequestObserver can cancel every in-flight tracked call through restoreSession.
     */
    fun <T : Any> fetchWithCallback(
        view: MessageView,
        observable: Observable<BaseResponse<T>>,
        listener: PagedView<T>? = null,
        showError: Boolean = true
    ): Disposable? {
        if (!isOnline()) {
            listener?.showResult(showError, view)
            // Besides hiding loading, the offline path sends showMessage(null). With a
            // LoginCallback listener, this flushes every waiting loginListener with false.
            listener?.showMessage(null)
            listener?.hideLoading()
            return null
        }
        listener?.showLoading()
        val request = ObservableRequest(observable, view, listener)
        // RequestObserver removes this entry in onNext and on non-401 errors. After a 401 the
        // entry stays, so LoginListener.showMessage can later hide that request's loading state.
        pendingRequests.add(request)

        val common = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = RequestObserver(request, listener, view, showError)
        // doFinally runs on termination or disposal and removes the observer from
        // compositeDisposable, so finished calls do not accumulate there.
        common.doFinally { compositeDisposable.delete(observer) }.subscribe(observer)

        view.getDisposables().add(observer)
        compositeDisposable.add(observer)
        return observer
    }

    /**
     * Variant with no view: the observer is held only by compositeDisposable. qCluster decides
     * whether the request is queued in pendingRequests.
     */
    fun <T : Any?> fetchCached(
        observable: Observable<BaseResponse<T>>,
        listener: PagedView<T>? = null,
        qCluster: Boolean = true
    ) {
        if (!isOnline()) {
            listener?.showResult(true, null)
            listener?.hideLoading()
            return
        }
        listener?.showLoading()
        // The observer gets a holder rather than a request because no request exists when qCluster
        // is false, and the element then stays null.
        val requestRef = Ref.ObjectRef<ObservableRequest<*>?>()
        if (qCluster) {
            val request = ObservableRequest(observable, null, listener)
            requestRef.element = request
            pendingRequests.add(request)
        }
        val observer = ClearCacheObserver(requestRef, listener)
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally { compositeDisposable.delete(observer) }.subscribe(observer)
        compositeDisposable.add(observer)
    }

    /**
     * Bridge for Java callers that casts the wildcard types. When the bit with value 8 is set in
     * defaults, showError is forced to true; otherwise the passed value is used. For example,
     * defaults=8 with showError=false yields true, and defaults=0 yields false.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun observeDefault(manager: AuthManager, view: MessageView, observable: Observable<*>, listener: PagedView<*>?, showError: Boolean, defaults: Int): Disposable? =
        manager.fetchWithCallback(view, observable as Observable<BaseResponse<Any>>, listener as PagedView<Any>?, if ((defaults and 8) != 0) true else showError)

    /**
     * The marker argument is ignored and the call is forwarded unchanged.
     */
    @JvmStatic
    fun `observeDefault$default`(manager: AuthManager, view: MessageView, observable: Observable<*>, listener: PagedView<*>?, showError: Boolean, defaults: Int, marker: Any?): Disposable? =
        observeDefault(manager, view, observable, listener, showError, defaults)

    /**
     * Same as observeDefault, so the call ends up in fetchWithCallback.
     */
    @JvmStatic
    fun observeWithDefaults(manager: AuthManager, view: MessageView, observable: Observable<*>, listener: PagedView<*>?, showError: Boolean, defaults: Int): Disposable? =
        observeDefault(manager, view, observable, listener, showError, defaults)

    /**
     * Same as observeDefault, so the call ends up in fetchWithCallback.
     */
    @JvmStatic
    fun request(manager: AuthManager, view: MessageView, observable: Observable<*>, listener: PagedView<*>?, showError: Boolean, defaults: Int): Disposable? =
        observeDefault(manager, view, observable, listener, showError, defaults)

    /**
     * Same as observeDefault, so the call ends up in fetchWithCallback.
     */
    @JvmStatic
    fun subscribe(manager: AuthManager, view: MessageView, observable: Observable<*>, listener: PagedView<*>?, showError: Boolean, defaults: Int): Disposable? =
        observeDefault(manager, view, observable, listener, showError, defaults)

    /**
     * Same bit rule as observeDefault, but routed to the untracked observeIfOnline.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun observeIfOnline(manager: AuthManager, view: MessageView, observable: Observable<*>, listener: PagedView<*>?, showError: Boolean, defaults: Int): Disposable? =
        manager.observeIfOnline(view, observable, listener as PagedView<Any>?, if ((defaults and 8) != 0) true else showError)

    /**
     * The view argument is ignored. The value-8 bit forces qCluster to true, so the request is
     * queued in pendingRequests.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun fetchCached(manager: AuthManager, view: MessageView?, observable: Observable<*>, listener: PagedView<*>?, qCluster: Boolean, defaults: Int) =
        manager.fetchCached(observable as Observable<BaseResponse<Any?>>, listener as PagedView<Any?>?, if ((defaults and 8) != 0) true else qCluster)

    /**
     * Current organization-tree refresh. Null or disposed means none is running. LoginCallback
     * disposes it in hideLoading and showMessage so the next refreshWithListener starts a fresh
     * one.
     */
    private var refreshDisposable: Disposable? = null
    /**
     * Current background login. restoreSession checks it to avoid starting a second login, and
     * LoginListener disposes it when the login flow reports back.
     */
    private var loginDisposable: Disposable? = null
    /**
     * Requests awaiting a result from fetchWithCallback or fetchCached. LoginListener.showMessage
     * drains the whole list and calls hideLoading on each callback.
     */
    @JvmField val pendingRequests: LinkedList<ObservableRequest<*>?> = LinkedList<ObservableRequest<*>?>()
    /**
     * Callbacks waiting for the refresh outcome. LoginCallback invokes each one once, with true on
     * success and false on failure, and removes it.
     */
    private val loginListeners = LinkedList<(Boolean) -> Unit>()
    /**
     * A var because restoreSession disposes it and installs a new one. In RxJava, a disposed
     * CompositeDisposable immediately disposes anything added to it later.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * The listener is queued before anything else, so a caller arriving during a running refresh
     * shares that refresh's outcome. For example, two calls in quick succession produce one
     * getOrganizationTree request, and LoginCallback invokes both listeners.
     */
    fun refreshWithListener(view: MessageView, showError: Boolean, listener: (Boolean) -> Unit) {
        loginListeners.add(listener)
        if (refreshDisposable == null || refreshDisposable?.isDisposed == true) {
            // without force, wait for a running login instead of starting a refresh
            if (!showError && loginDisposable != null && loginDisposable?.isDisposed == false) {
                return
            }
            val observable = ApiClient.INSTANCE.getMobileService().getOrganizationTree()
            // When offline, fetchWithCallback returns null after LoginCallback.showMessage(null)
            // has already flushed the listeners with false. refreshDisposable then stays null, so
            // the next call tries again.
            refreshDisposable = fetchWithCallback(view, observable, LoginCallback(view))
            refreshDisposable?.let { view.getDisposables().add(it) }
        }
    }

    /**
     * Each call obtains the service from ApiClient.
     */
    fun provideApi(): AuthService = ApiClient.INSTANCE.getAmisService(null)

    /**
     * Returns the LoginObserver so restoreSession can keep it as loginDisposable. With a null
     * view, the caller alone owns the subscription.
     */
    @JvmStatic
    fun login(view: MessageView?, param: LoginParam, tenant: TenantInfo?, listener: PagedListView<ApiResponse<LoginData>>?): Disposable? {
        if (!isOnline()) {
            listener?.showResult(true, view)
            listener?.hideLoading()
            return null
        }
        listener?.showLoading()
        val observable = provideApi().login(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer: LoginObserver = LoginObserver(listener, tenant, view)
        observable.subscribe(observer)
        view?.getDisposables()?.add(observer)
        return observer
    }

    /**
     * Sends the cookie stored by storeSessionCookies to getLoginSession. LoginObserver and
     * UserInfoObserver call this as the last step of a successful login, and CacheRestoreObserver
     * then promotes the temporary cache entries.
     */
    fun fetchSessionCookie(view: MessageView?, listener: PagedListView<*>?): Disposable? {
        if (!isOnline()) {
            listener?.showResult(true, view)
            listener?.hideLoading()
            return null
        }
        listener?.showLoading()
        val cookie = AppPreferences.instance.getString("COOKIE")
        val observable = ApiClient.INSTANCE.getMobileService()
            .getLoginSession(cookie).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer: CacheRestoreObserver = CacheRestoreObserver(listener, view)
        observable.subscribe(observer)
        view?.getDisposables()?.add(observer)
        return observer
    }

    /**
     * Logs in against a chosen tenant. LoginObserver calls this when two-factor is flagged,
     * tenants are listed and a tenant was already known.
     */
    @JvmStatic
    fun refreshLogin(view: MessageView?, param: TenantInfo, listener: PagedListView<*>?): Disposable? {
        if (!isOnline()) {
            listener?.showResult(true, view)
            listener?.hideLoading()
            return null
        }
        listener?.showLoading()

        val common = provideApi().loginWithTenant(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer: UserInfoObserver = UserInfoObserver(view, listener)
        common.subscribe(observer)
        view?.getDisposables()?.add(observer)
        return observer
    }

    /**
     * Number of restoreSession attempts started within the last three seconds. Each attempt
     * increments it, and a delayed timer decrements it three seconds later.
     */
    private var retryCount = 0

    @SuppressLint("CheckResult")
    fun restoreSession(view: MessageView) {
        if (loginDisposable != null && loginDisposable?.isDisposed == false) return
        compositeDisposable.dispose()
        compositeDisposable = CompositeDisposable()
        val username: String? = AppPreferences.prefsShared.getString("CACHE_USERNAME", null)
        val password: String? = AppPreferences.instance.getString("CACHE_PASSWORD")
        // tenant có thể null
        var tenant: TenantInfo? = null
        // A malformed cached tenant JSON is swallowed, and the login goes ahead with a null
        // tenant. In that case LoginListener.setData expires the session when two-factor data
        // comes back.
        val cacheTenant: String? = AppPreferences.prefsShared.getString("CACHE_TENANT", null)
        if (!cacheTenant.isNullOrEmpty()) {
            try {
                val gson = GsonBuilder().setLenient().create()
                tenant = gson.fromJson<TenantInfo>(cacheTenant, TenantInfo::class.java)
            } catch (ignored: Exception) {
            }
        }
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
            showSessionExpired(view)
        } else {
            val param = LoginParam(username, password)
            // Token, session and location items are cleared before the new login.
            // CacheRestoreObserver sets the session and token again, and LoginCallback rebuilds
            // the location items.
            MisaApplication.setToken(null)
            MisaApplication.setSession(null)
            MisaApplication.setLocationItems(null)
            retryCount++
            loginDisposable = login(view, param, tenant, LoginListener(view, tenant))
            // each attempt counts towards the retry limit for three seconds
            Observable.just<String?>("")
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    io.reactivex.functions.Consumer { t: String? -> retryCount-- }
                )
            // Example: four attempts within three seconds count 1, 2, 3, 4, and the fourth exceeds
            // 3. At that point the already-started login is disposed and the user is logged out.
            if (retryCount > 3) {
                loginDisposable?.dispose()
                showSessionExpired(view)
            } else {
                // Below the limit, the view owns the login subscription.
                loginDisposable?.let { view.getDisposables().add(it) }
            }
        }
    }

    /**
     * Shows the message, by default the session_expired string, and then calls AppUtils.logout
     * with the view's navigator.
     */
    fun showSessionExpired(
        view: MessageView,
        message: String = MisaApplication.getInstance().getString(R.string.session_expired)
    ) {
        view.showMessage(message, 0)
        AppUtils.logout(view.getNavigator())
    }

    /**
     * Receives every outcome of the background login chain started by restoreSession. It maps each
     * one to a session-expired logout, the two-factor screen or an organization refresh.
     */
    class LoginListener(private val view: MessageView, private val tenant: TenantInfo?) :
        PagedListView<ApiResponse<LoginData>> {
        /**
         * Only HTTP 400 forces a logout here. LoginObserver.onError calls showMessage before
         * showError, so pending requests have already been drained by the time this runs.
         */
        override fun showError(e: Throwable, view: MessageView?) {
            // Check if exception is HttpException and has code 400
            if (e is HttpException && e.code() == 400) {
                showSessionExpired(this.view)
            }
        }

        /**
         * Called for errorCode 8. It opens TwoFactorOnRefreshTokenActivity hosting
         * TwoFactorFragment, with arguments built from the response and the tenant.
         */
        override fun addData(data: ApiResponse<LoginData>?) {
            val builder = OtherActivity.newBuilder(view.getNavigator())
            builder.withActivity(TwoFactorOnRefreshTokenActivity::class.java)
            builder.withArguments(TwoFactorFragment.companion.createArguments(data, tenant, false))
            builder.start(TwoFactorFragment::class.java)
        }

        /**
         * LoginObserver calls this after nearly every outcome. Disposing loginDisposable lets the
         * next restoreSession pass its early-return check.
         */
        override fun hideLoading() {
            view.dismissLoading()
            loginDisposable?.dispose()
        }

        /**
         * Reached when two-factor is required and the response lists tenants. Without a cached
         * tenant, nothing further can be done in the background, so the session is expired.
         */
        override fun setData(data: ApiResponse<LoginData>?) {
            if (tenant == null) {
                showSessionExpired(view)
            }
        }

        /**
         * Every failure path ends here, and the message text is ignored. Draining pendingRequests
         * stops the loading state of every request whose 401 led to this login.
         */
        override fun showMessage(message: String?) {
            while (!pendingRequests.isEmpty()) {
                val reference = pendingRequests.removeFirst()
                reference?.callback?.hideLoading()
            }
            loginDisposable?.dispose()
        }

        /**
         * CacheRestoreObserver calls this once the session is restored. Passing true skips the
         * wait-for-login check in refreshWithListener.
         */
        override fun showData(data: ApiResponse<LoginData>?) {
            refreshWithListener(view, true, ConnectivityFlushAction(view))
        }

        override fun showLoading() {
            view.showLoading(false)
        }

        override fun showMessageRes(messageId: Int) {
        }

        /**
         * Reached when the login succeeds but the app code does not contain "AMS".
         */
        override fun showEmpty() {
            showSessionExpired(view)
        }
    }

    /**
     * Listener for the organization-tree fetch started by refreshWithListener. It stores enabled
     * locations, picks a default, and settles every queued loginListener.
     */
    class LoginCallback(private val view: MessageView) : PagedView<ArrayList<AllocationObject>> {
        /**
         * Keeps only items whose enabled is true; null data stores null. For example, with three
         * items where the second is disabled, two are stored and the first becomes the default.
         */
        override fun showData(data: ArrayList<AllocationObject>?) {
            var items: ArrayList<AllocationObject>? = null
            if (data != null) {
                items = ArrayList<AllocationObject>()
                for (item in data) {
                    if (item?.enabled == true) {
                        items.add(item)
                    }
                }
            }
            MisaApplication.setLocationItems(items)
            val defaultLocation = MisaApplication.getLocationItems()?.firstOrNull()
            if (defaultLocation != null) {
                // Copies the default location's misaCodeId and organizationUnitId into the current
                // session when one exists. Otherwise the session stays null.
                val session = MisaApplication.getSession()
                if (session != null) {
                    session.misaCodeId = defaultLocation.misaCodeId
                    session.organizationUnitId = defaultLocation.organizationUnitId
                }
                MisaApplication.setSession(session)
            }
            // The emptiness check is repeated on each pass, so listeners added while another
            // listener runs are also invoked with true.
            while (!loginListeners.isEmpty()) {
                loginListeners.remove().invoke(true)
            }
        }

        /**
         * Shows the message only when it is non-empty. It then fails every waiting listener and
         * disposes the refresh so a later call can start a new one.
         */
        override fun showMessage(message: String?) {
            if (!message.isNullOrEmpty()){
                view.showMessage(message, 0)
            }
            while (!loginListeners.isEmpty()) {
                loginListeners.remove().invoke(false)
            }
            refreshDisposable?.dispose()
        }

        override fun showLoading() {
            view.showLoading(false)
        }

        /**
         * RequestObserver calls this on completion and on error, so the refresh slot is freed
         * either way.
         */
        override fun hideLoading() {
            view.dismissLoading()
            refreshDisposable?.dispose()
        }

        /**
         * The resource id is ignored, and the case is treated as a failure without a message.
         */
        override fun showMessageRes(messageId: Int) {
            showMessage(null)
        }
    }

    /**
     * Handles the raw login response. The body is parsed by hand here because the Set-Cookie
     * headers of the same response are also needed.
     */
    class LoginObserver
        (private val listener: PagedListView<ApiResponse<LoginData>>?, private val tenant: TenantInfo?, private val view: MessageView?) :
        DisposableObserver<Response<ResponseBody>>() {
        // The order is showMessage, then showError, then hideLoading. LoginListener relies on this
        // order.
        override fun onError(e: Throwable) {
            if (listener != null) {
                listener.showMessage(null)
                listener.showError(e, view)
                listener.hideLoading()
            }
        }

        override fun onComplete() {
        }

        override fun onNext(response: Response<ResponseBody>) {
            // The body can be read only once, so the string is kept for parsing.
            val bodyString = response.body()?.string()
            var data: ApiResponse<LoginData>? = null
            if (!bodyString.isNullOrEmpty()) {
                try {
                    val gson = GsonBuilder().setLenient().create()
                    data = gson.fromJson<ApiResponse<LoginData>?>(
                        bodyString,
                        LoginTypeToken().type
                    )
                } catch (e: Exception) {
                }
            }
            // An empty body or a parse failure leaves data null and reports ApplicationError.
            if (data == null) {
                listener?.showMessage(MisaApplication.getInstance().getString(R.string.ApplicationError))
                listener?.hideLoading()
                return
            }
            val errorCode = data.errorCode
            val success = data.success
            val loginData = data.data
            // Because success is false on the left side, the inner check reduces to errorCode !=
            // 9. For example, success=false, errorCode=5 and null loginData reports
            // errorMessage(). With errorCode 8 or 9, or a non-null twoFactorRequired, the flow
            // continues.
            if ((!success && errorCode != 8 && (success || errorCode != 9)) && (loginData == null || loginData.twoFactorRequired == null)) {
                listener?.showMessage(data.errorMessage())
                listener?.hideLoading()
                return
            }
            // Cookies are stored for every response that gets past the failure check, before any
            // branching.
            storeSessionCookies(response)
            if (errorCode == 8) {
                listener?.addData(data)
                listener?.hideLoading()
                return
            }
            if (loginData != null) {
                // Two-factor is flagged and at least one tenant is listed.
                if (loginData.twoFactorRequired == true && loginData.tenants != null && !loginData.tenants!!.isEmpty()) {
                    if (tenant != null) {
                        // The user name is written onto the caller's tenant object before the
                        // tenant login.
                        tenant.userName = loginData.user?.userName
                        refreshLogin(view, tenant, listener)
                    } else {
                        // login app; cache login data
                        val json = FormatUtils.toJson(loginData)
                        try {
                            // This temporary entry becomes CACHE_LOGIN_DATA only after
                            // CacheRestoreObserver succeeds.
                            AppPreferences.prefsShared.edit().putString("CACHE_TEMP_LOGIN_DATA", json).apply()
                        } catch (exp: Exception) {
                            exp.message?.let { Log.e("AppPreferences", it) }
                        }
                        listener?.setData(data)
                        listener?.hideLoading()
                    }
                } else {
                    // update cache user info, then log in with the session cookie
                    if (loginData.app?.appCode?.contains("AMS", ignoreCase=true) == true) {
                        val appInfo = loginData.app
                        if (appInfo != null) {
                            val userInfo = FormatUtils.toJson(appInfo)
                            try {
                                AppPreferences.prefsShared.edit().putString("CACHE_TEMP_USER_INFO", userInfo).apply()
                            } catch (exp: Exception) {
                                exp.message?.let { Log.e("AppPreferences", it) }
                            }
                        } else {
                            AppPreferences.prefsShared.edit().remove("CACHE_TEMP_USER_INFO").apply()
                        }
                        // hideLoading is not called here; CacheRestoreObserver.onComplete does it
                        // after the session call ends.
                        fetchSessionCookie(view, listener)
                    } else {
                        listener?.showEmpty()
                        listener?.hideLoading()
                    }
                }
            } else {
                // Reached when the response passed the check with success true or errorCode 9, but
                // carries no login data.
                listener?.showMessage(MisaApplication.getInstance().getString(R.string.ServiceError))
                listener?.hideLoading()
            }
        }
    }

    /**
     * Handles the response of refreshLogin. It parses the same way as LoginObserver, but into
     * ConfigPayload, and continues to fetchSessionCookie when the app code contains "AMS".
     */
    class UserInfoObserver(private val view: MessageView?, private val listener: PagedListView<*>?) :
        DisposableObserver<Response<ResponseBody>>() {
        override fun onError(e: Throwable) {
            if (listener != null) {
                listener.showMessage(null)
                listener.showError(e, view)
                listener.hideLoading()
            }
        }

        override fun onComplete() {
        }

        override fun onNext(response: Response<ResponseBody>) {
            val bodyString = response.body()?.string()
            var apiResponse: ApiResponse<ConfigPayload>? = null
            if (!bodyString.isNullOrEmpty()) {
                try {
                    val gson = GsonBuilder().setLenient().create()
                    apiResponse = gson.fromJson<ApiResponse<ConfigPayload>?>(
                        bodyString,
                        ResponseTypeToken().type
                    )
                } catch (e: Exception) {
                }
            }
            if (apiResponse == null) {
                listener?.showMessage(MisaApplication.getInstance().getString(R.string.ApplicationError))
                listener?.hideLoading()
                return
            }
            // Cookies are stored only for successful responses, and before the app-code check.
            if (apiResponse.success) {
                storeSessionCookies(response)
                if (apiResponse.data?.appInfo?.appCode?.contains("AMS", ignoreCase=true) == true) {
                    // update cache user info, login to AMS
                    val userInfoObject = apiResponse.data?.appInfo
                    if (userInfoObject != null) {
                        val userInfo = FormatUtils.toJson(userInfoObject)
                        try {
                            AppPreferences.prefsShared.edit().putString("CACHE_TEMP_USER_INFO", userInfo).apply()
                        } catch (exp: Exception) {
                            exp.message?.let { Log.e("AppPreferences", it) }
                        }
                    } else {
                        AppPreferences.prefsShared.edit().remove("CACHE_TEMP_USER_INFO").apply()
                    }
                    fetchSessionCookie(view, listener)
                    return
                }
                listener?.showEmpty()
                listener?.hideLoading()
            } else {
                // Uses userMessage() when it is non-empty, and the ApplicationError string
                // otherwise.
                if (apiResponse.userMessage().isNullOrEmpty()) {
                    listener?.showMessage(MisaApplication.getInstance().getString(R.string.ApplicationError))
                } else {
                    listener?.showMessage(apiResponse.userMessage())
                }
                listener?.hideLoading()
            }
        }
    }

    /**
     * Last step of a login. It promotes the temporary cache entries, installs the session and
     * token, and notifies the listener.
     */
    class CacheRestoreObserver(private val listener: PagedListView<*>?, private val view: MessageView?) :
        DisposableObserver<BaseResponse<LoginAppAmsResponse>>() {
        override fun onError(e: Throwable) {
            if (listener != null) {
                listener.showMessage(null)
                listener.showError(e, view)
                listener.hideLoading()
            }
        }

        /**
         * Loading is hidden only here or in onError. A failed onNext shows its message and relies
         * on onComplete to hide loading.
         */
        override fun onComplete() {
            listener?.hideLoading()
        }

        override fun onNext(response: BaseResponse<LoginAppAmsResponse>) {
            if (!response.success) {
                listener?.showMessage(if (response.message.isNullOrEmpty()) MisaApplication.getInstance().getString(R.string.ApplicationError) else response.message)
                return
            }
            // move the temporary login data and user info into the cache
            val loginData = AppPreferences.prefsShared.getString("CACHE_TEMP_LOGIN_DATA", null)
            try {
                AppPreferences.prefsShared.edit().putString("CACHE_LOGIN_DATA", loginData).apply()
            } catch (exp: Exception) {
                exp.message?.let { Log.e("AppPreferences", it) }
            }
            val userInfo = AppPreferences.prefsShared.getString("CACHE_TEMP_USER_INFO", null)
            try {
                AppPreferences.prefsShared.edit().putString("CACHE_USER_INFO", userInfo).apply()
            } catch (exp: Exception) {
                exp.message?.let { Log.e("AppPreferences", it) }
            }
            // Location items are cleared so that the refresh triggered through showData rebuilds
            // them.
            MisaApplication.setLocationItems(null)
            // A missing context becomes an empty ContextAmsResponse, so the session set here is
            // never null.
            val contextResponse = response.data?.context ?: ContextAmsResponse()
            MisaApplication.setSession(contextResponse)
            // The session is read back from MisaApplication, serialized and cached under
            // CACHE_CONTEXT.
            val json = FormatUtils.toJson(MisaApplication.getSession())
            try {
                AppPreferences.prefsShared.edit().putString("CACHE_CONTEXT", json).apply()
            } catch (exp: Exception) {
                exp.message?.let { Log.e("AppPreferences", it) }
            }
            // The token may be set to null when the response carries no authorization.
            MisaApplication.setToken(response.data?.authorization)

            // For LoginListener, this call starts the organization refresh.
            listener?.showData(null)
            AppUtils.shareAccount()
        }
    }

    /**
     * Handles the result of a fetchWithCallback request. It removes the request from
     * pendingRequests and hands data or messages to the listener, except on a 401.
     */
    class RequestObserver<T>
        (private val request: ObservableRequest<*>, private val listener: PagedView<T>?, private val view: MessageView, private val showError: Boolean) :
        DisposableObserver<BaseResponse<T>>() {
        override fun onError(e: Throwable) {
            try {
                // On a 401 it returns without hiding loading or removing the request. The request
                // stays in pendingRequests until LoginListener.showMessage drains it.
                if (e is HttpException && e.code() == 401) {
                    restoreSession(view)
                    return
                }
                if (showError) {
                    listener?.showError(e, view)
                }
                listener?.showMessage(null)
                listener?.hideLoading()
                pendingRequests.remove(request)
            } catch (ie: Exception) {
                ie.printStackTrace()
            }
        }

        override fun onComplete() {
            listener?.hideLoading()
        }

        override fun onNext(response: BaseResponse<T>) {
            // The request is removed before dispatching, whether or not the response succeeded.
            pendingRequests.remove(request)
            if (listener != null) {
                if (response.success) {
                    listener.showData(response.data)
                } else {
                    val errorCode = response.errorCode
                    if (!errorCode.isNullOrEmpty()) {
                        try {
                            // A numeric errorCode is treated as a string resource id. A
                            // non-numeric code falls through to the server's own message.
                            val errorMessage = errorCode.toInt()
                            listener.showMessageRes(errorMessage)
                            return
                        } catch (ignored: Exception) {
                        }
                    }
                    // For example, errorCode "abc" fails toInt, and with an empty message the
                    // ApplicationError string is shown.
                    listener.showMessage(if (response.message.isNullOrEmpty()) MisaApplication.getInstance().getString(R.string.ApplicationError) else response.message)
                }
            }
        }
    }
}
