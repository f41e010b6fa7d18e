/*
 * Base screen fragment that wraps each subclass layout in a shared frame with an optional header.
 * It forwards messages and loading to the hosting BaseActivity, and ties the lifetimes of
 * subscriptions, event-bus registration and the navigator to the fragment view. onAttach stores
 * the host and sends a view event, and onCreateView builds the frame. onViewCreated then fills the
 * header and background from overridable getters before creating the ScreenNavigator.
 * onDestroyView disposes subscriptions, unregisters from EventBus, clears the navigator's
 * references and empties the findView cache, so onViewCreated must have run before the view is
 * destroyed.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import app.ui.ids.ResourceIds;
import app.data.model.MessageType;
import app.auth.MessageView;
import app.ui.base2.BaseActivity;
import app.util.AppUtils;
import app.util.ScreenNavigator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.UserISMAC;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment implements MessageView
{

    /**
     * onDestroyView calls dispose() on the current instance and then swaps in a new one. Code that keeps
     * its own reference to this field across a view recreation will still hold the old instance.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Maps view ids to views found under getView(); emptied in onDestroyView so references from a
     * destroyed view are not reused.
     */
    public @Nullable
    HashMap viewCache;
    /**
     * Created in onViewCreated and required by onDestroyView, which throws if it is still null.
     */
    public ScreenNavigator navigator;
    /**
     * Set in onAttach only when the context is a BaseActivity; every host-dependent method throws
     * while it is null.
     */
    public BaseActivity mActivity;
    /**
     * Hiện thông báo tin nhắn
     *
     * @param message Nội dung tin nhắn
     * @param duration Thời gian hiện
     */
    @Override
    public void showMessage(@NotNull CharSequence message, int duration)
    {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // requireHostActivity throws if no BaseActivity has been attached, so messages cannot be
        // shown before onAttach.
        requireHostActivity().showToast(message, MessageType.NORMAL, duration);
    }

    /**
     * Hiện thông báo tin nhắn warning
     *
     * @param message Nội dung tin nhắn
     * @param duration Thời gian hiện
     */
    @Override
    public void showWarning(@NotNull CharSequence message, int duration)
    {
        Intrinsics.checkParameterIsNotNull(message, "message");
        requireHostActivity().showToast(message, MessageType.WARNING, duration);
    }

    /**
     * Hiện thông báo lỗi
     *
     * @param message Nội dung tin nhắn
     * @param duration Thời gian hiện
     */
    @Override
    public void showError(@NotNull CharSequence message, int duration)
    {
        Intrinsics.checkParameterIsNotNull(message, "message");
        requireHostActivity().showToast(message, MessageType.ERROR, duration);
    }

    /**
     * Hiện thông báo tin nhắn thành công
     *
     * @param message Nội dung tin nhắn
     * @param duration Thời gian hiện
     */
    @Override
    public void showSuccess(@NotNull CharSequence message, int duration)
    {
        Intrinsics.checkParameterIsNotNull(message, "message");
        requireHostActivity().showToast(message, MessageType.SUCCESS, duration);
    }

    /**
     * Được thục thi khi Fragment được gắn vào activity
     *
     * @param context Ngữ cảnh sử dụng
     */
    @Override
    public void onAttach(@NotNull Context context)
    {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // A context that is not a BaseActivity leaves mActivity null and skips the view event.
        if (context instanceof BaseActivity)
        {

            BaseActivity baseActivity = (BaseActivity) context;
            mActivity = baseActivity;
            // Gửi thông tin lượt xem màn hình
            ISMAC.sendView(baseActivity, new UserISMAC(0, 1, "vi-VN"), null, "YOUR_APP_ID");
        }
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim)
    {
        // In debug mode, transitions are replaced by a zero-length animation so fragment changes
        // complete at once; otherwise the framework default applies.
        if (AppUtils.debugMode)
        {
            Animation animation = new ZeroDurationAnimation();
            animation.setDuration(0);
            return animation;
        } else
            return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onDestroyView()
    {
        // A disposed CompositeDisposable disposes anything added later, so a fresh one is
        // installed for the next view; pending subscribeWithDelay calls are cancelled here.
        getDisposables().dispose();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this))
        {                                                                     // nếu đã đăng ký nhận sự kiện
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);                                                                           // thì hủy đăng ký
        }
        // navigator is assigned only in onViewCreated; if that never ran, this throws
        // UninitializedPropertyAccessException.
        ScreenNavigator screenNavigator = this.navigator;
        if (screenNavigator == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }

        // Both weak references are cleared and the fields set to null, so the navigator keeps no
        // path to this fragment or its activity after the view is gone.
        WeakReference weakReference = screenNavigator.activity;
        if (weakReference != null)
        {
            weakReference.clear();
        }

        weakReference = screenNavigator.fragment;
        if (weakReference != null)
        {
            weakReference.clear();
        }

        screenNavigator.activity = null;
        screenNavigator.fragment = null;

        super.onDestroyView();

        // 1 lưu ý nhỏ là hãy xóa các dữ liệu hoặc biế liên quan đến view cũ
        clearViewCache();

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState)
    {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs before the header setup and throws if no BaseActivity is attached, in which case
        // the rest of the method does not run.
        AppUtils.INSTANCE.hideKeyboard(this.requireHostActivity());

        try
        {
            // Any exception in this block, such as a header view missing from the frame, is logged
            // as Fail and swallowed. Clickability, the navigator and touch handling below are
            // still set up.
            if (hasHeader())
            {
                // The resource getters treat values above zero as set; the default 0 means none.
                // Without a left icon, the icon is made INVISIBLE and keeps its space in the
                // header, while the right icon is always hidden.
                if (this.getLeftIconRes() > 0)
                {
                    ((AppCompatImageView) this.findView(ResourceIds.ivIconLeft)).setImageResource(this.getLeftIconRes());
                    Intrinsics.checkExpressionValueIsNotNull((AppCompatImageView) this.findView(ResourceIds.ivIconLeft), "ivIconLeft");
                    // IconClick with kind 0 calls onLeftIconClick on this fragment when the icon
                    // is tapped.
                    mobile.ui.view.common.extensions.ClickUtils.onClick((View) ((AppCompatImageView) this.findView(ResourceIds.ivIconLeft)), new IconClick(0, this));
                } else
                {
                    Intrinsics.checkExpressionValueIsNotNull((AppCompatImageView) this.findView(ResourceIds.ivIconLeft), "ivIconLeft");
                    ((AppCompatImageView) this.findView(ResourceIds.ivIconLeft)).setVisibility(View.INVISIBLE);
                }
                Intrinsics.checkExpressionValueIsNotNull((AppCompatImageView) this.findView(ResourceIds.ivIconRight), "ivIconRight");
                ((AppCompatImageView) this.findView(ResourceIds.ivIconRight)).setVisibility(View.INVISIBLE);
                if (this.getTitleRes() > 0)
                {
                    Intrinsics.checkExpressionValueIsNotNull((AppCompatTextView) this.findView(ResourceIds.tvBaseFragmentTitle), "tvBaseFragmentTitle");
                    ((AppCompatTextView) this.findView(ResourceIds.tvBaseFragmentTitle)).setText((CharSequence) this.getString(this.getTitleRes()));
                }
            } else
            {
                // Without a header, the whole header layout is GONE and takes no space.
                Intrinsics.checkExpressionValueIsNotNull((LinearLayout) this.findView(ResourceIds.lnBaseHeaderView), "lnBaseHeaderView");
                ((LinearLayout) this.findView(ResourceIds.lnBaseHeaderView)).setVisibility(View.GONE);
            }
            // When both getters return resources, setBackgroundResource below runs second and
            // replaces the colour background.
            if (this.getBackgroundColorRes() > 0)
            {
                LinearLayout baseLayout = (LinearLayout) this.findView(ResourceIds.lnViewBaseFragment);
                BaseActivity activity = this.mActivity;
                if (activity == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }

                int currentColor = androidx.core.content.ContextCompat.getColor(activity, this.getBackgroundColorRes());
                baseLayout.setBackgroundColor(currentColor);
            }

            if (this.getBackgroundRes() > 0)
            {
                ((LinearLayout) this.findView(ResourceIds.lnViewBaseFragment)).setBackgroundResource(this.getBackgroundRes());
            }
        } catch (Exception exception)
        {
            Log.e("onViewCreated", "Fail");
        }

        // A clickable root consumes the touches it receives, so they do not fall through to views
        // underneath this fragment.
        view.setClickable(true);
        view.setFocusable(true);
        // Recreated for every new view; onDestroyView clears and drops it again.
        this.navigator = new ScreenNavigator((Fragment) this);
        AppUtils appUtils = AppUtils.INSTANCE;
        BaseActivity hostActivity = this.mActivity;
        if (hostActivity == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }

        appUtils.attachTouchToHide(hostActivity, view, null);
    }

    /**
     * Return true to show the shared header; the getters below supply its icon, title and
     * background.
     */
    public boolean hasHeader()
    {
        return false;
    }

    public int getLeftIconRes()
    {
        return 0;
    }

    public int getTitleRes()
    {
        return 0;
    }

    /**
     * Called by the click handler of the header's left icon; empty by default.
     */
    public void onLeftIconClick()
    {
    }

    public int getBackgroundRes()
    {
        return 0;
    }

    public int getBackgroundColorRes()
    {
        return 0;

    }

    /**
     * Bridge for defaulted arguments. Mask bit 1 replaces delay with 150 and bit 2 replaces
     * timeUnit with milliseconds, so mask 3 waits 150 ms whatever was passed, and mask 0 uses the
     * caller's values. A non-null handler throws UnsupportedOperationException.
     */
    public static io.reactivex.disposables.Disposable subscribeWithDelay$default(BaseFragment fragment, long delay, TimeUnit timeUnit, kotlin.jvm.functions.Function0<kotlin.Unit> consumer, int mask, Object handler)
    {
        if (handler != null)
        {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: subscribeWithDelay");
        } else
        {
            if ((mask & 1) != 0)
            {
                delay = 150L;
            }

            if ((mask & 2) != 0)
            {
                timeUnit = TimeUnit.MILLISECONDS;
            }

            if (fragment == null)
            {
                throw null;
            }

            Intrinsics.checkParameterIsNotNull(timeUnit, "timeUnit");
            Intrinsics.checkParameterIsNotNull(consumer, "consumer");
            // One item is emitted after the delay, and the consumer is invoked on the Android main
            // thread. The disposable joins the fragment's current disposables, so onDestroyView
            // cancels a call that has not fired yet.
            io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.just("").delay(delay, timeUnit).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AppUtils.InvokeConsumer(consumer));
            Intrinsics.checkExpressionValueIsNotNull(disposable, "Observable.just(\"\").dela…be { consumer?.invoke() }");
            fragment.disposables.add(disposable);
            return disposable;
        }
    }

    /**
     * Forwards all arguments unchanged to subscribeWithDelay$default, including mask and handler.
     */
    public static io.reactivex.disposables.Disposable subscribeWithDelay(BaseFragment fragment, long delay, TimeUnit timeUnit, kotlin.jvm.functions.Function0<kotlin.Unit> consumer, int mask, Object handler)
    {
        return subscribeWithDelay$default(fragment, delay, timeUnit, consumer, mask, handler);
    }

    /**
     * Returns null without caching when the view has not been created yet. A missing id is stored
     * as null, so later calls miss and search again.
     */
    public View findView(int id)
    {
        if (this.viewCache == null)
        {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null)
        {
            View rootView = this.getView();
            if (rootView == null)
            {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void showLoading(boolean cancelable)
    {
        BaseActivity activity = this.mActivity;
        if (activity == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        } else
        {
            activity.showLoading(cancelable);
        }
    }

    /**
     * Đặt tiêu đề tool bar
     *
     * @param title Tiêu đề
     */

    public final void setTitle(String title)
    {
        // Throws IllegalStateException if the frame layout has no title view.
        AppCompatTextView titleView = (AppCompatTextView) this.findView(ResourceIds.tvBaseFragmentTitle);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tvBaseFragmentTitle");
        titleView.setText((CharSequence) title);
    }

    @Override
    public void dismissLoading()
    {
        BaseActivity activity = this.mActivity;
        if (activity == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        } else
        {
            activity.dismissLoading();

        }
    }

    @NotNull
    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposables()
    {
        return this.disposables;
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // The subclass layout is inflated without a parent, so its root layout params are ignored.
        // It is added into lnViewBaseFragment with MATCH_PARENT (-1) width and height.
        View view = inflater.inflate(R.layout.layout_base_fragment, container, false);
        ((LinearLayout) view.findViewById(R.id.lnViewBaseFragment)).addView(inflater.inflate(this.getLayoutId(), (ViewGroup) null), new ViewGroup.LayoutParams(-1, -1));
        return view;
    }

    /**
     * Called from onDestroyView. Subclasses that keep their own cache override this method, and
     * the base call reaches the override.
     */
    public void clearViewCache()
    {
        if (this.viewCache != null)
        {
            this.viewCache.clear();
        }

    }

    /**
     * Returns the same host activity as requireHostActivity; throws while mActivity is null.
     */
    @NotNull
    @Override
    public BaseActivity getNavigator()
    {
        BaseActivity activity = this.mActivity;
        if (activity == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        } else
        {
            return activity;
        }
    }

    @NotNull
    public final BaseActivity requireHostActivity()
    {
        BaseActivity activity = this.mActivity;
        if (activity == null)
        {
            // Always throws; the following throw null is unreachable.
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        } else
        {
            return activity;
        }
    }
}
