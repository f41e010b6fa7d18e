/*
 * Base dialog fragment that forwards messages, loading indicators and navigation to the hosting
 * BaseActivity, sizes its window on start, and releases subscriptions and event-bus registration
 * when the view goes away. onAttach stores the host. Every message, loading and navigator method
 * goes through requireHostActivity, so all of them throw until a BaseActivity has been attached.
 * Subclasses supply the content layout through getLayoutId, may override getWindowWidth and
 * onCleanup, and can set dismissCallback to learn about dismissal.
 */
package app.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import app.data.model.MessageType;
import app.auth.MessageView;
import app.ui.base2.BaseActivity;
import app.util.AppUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Controller dialog cơ bản
 */
public abstract class BaseDialogFragment extends androidx.fragment.app.DialogFragment implements MessageView
{

    /**
     * Set only in onAttach, and only when the context is a BaseActivity; stays null otherwise.
     */
    public BaseActivity hostActivity;
    /**
     * Invoked from onDismiss after the framework dismissal; when null, nothing is called.
     */
    public kotlin.jvm.functions.Function0<Unit> dismissCallback;

    @Override
    public void showMessage(@NotNull CharSequence message, int duration)
    {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Throws if no BaseActivity is attached, as do the other show methods below.
        this.requireHostActivity().showToast(message, MessageType.NORMAL, duration);
    }

    @Override
    public void showWarning(@NotNull CharSequence message, int duration)
    {
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.requireHostActivity().showToast(message, MessageType.WARNING, duration);
    }

    @Override
    public void showError(@NotNull CharSequence message, int duration)
    {
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.requireHostActivity().showToast(message, MessageType.ERROR, duration);
    }

    @Override
    public void showSuccess(@NotNull CharSequence message, int duration)
    {
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.requireHostActivity().showToast(message, MessageType.SUCCESS, duration);
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");

        // Gives the window a transparent background so only the inflated layout is drawn, and
        // requests the no-title feature; both steps are skipped when there is no dialog or window
        // yet.
        if(getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if(getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // The layout is inflated with attachToRoot false because the fragment framework adds the
        // returned view itself.
        return inflater.inflate(getLayoutId(), container, false);

    }

    /**
     * Collects subscriptions tied to the current view; replaced with a fresh instance in
     * onDestroyView.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();


    @Override
    public void onDestroyView()
    {
        // A disposed CompositeDisposable disposes anything added to it afterwards, so a new
        // instance is swapped in for the next view's subscriptions.
        getDisposables().dispose();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // Checked first so that dialogs which never registered with EventBus skip the unregister
        // call.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this))
        {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        // onCleanup runs last, after the framework has torn down the view.
        this.onCleanup();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        try
        {
            int screenWidth;

            // A width of zero or less from getWindowWidth means the screen width minus
            // padding_xlayout on each side. For example, a 1080 px screen with 48 px padding gives
            // 1080 - 96 = 984 px.
            if (this.getWindowWidth() <= 0)
            {
                Resources resources = this.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
                screenWidth = resources.getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.padding_xlayout) * 2;
            } else screenWidth = this.getWindowWidth();
            Dialog dialog = this.getDialog();

            if (dialog != null)
            {
                Window window = dialog.getWindow();
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content.
                if (window != null) window.setLayout(screenWidth, -2);
            }

        } catch (Exception e)
        {
            // Any failure while sizing is logged and swallowed, leaving the window at its default
            // size.
            Intrinsics.checkParameterIsNotNull(e, "e");

            try
            {
                e.printStackTrace();
                Log.e("Error", e.getMessage() != null ? e.getMessage() : "");
            } catch (Exception e2)
            {
                String exceptionMessage = e2.getMessage();
                Log.e("Error Exception", exceptionMessage != null ? exceptionMessage : "");

            }
        }
    }

    /**
     * Override with a positive pixel width to fix the dialog width; the default 0 selects the
     * padded screen width in onStart.
     */
    public int getWindowWidth()
    {
        return 0;
    }

    /**
     * Hook for subclasses, called at the end of onDestroyView; empty by default.
     */
    public void onCleanup()
    {
    }

    public final void dismissDialog()
    {
        dismiss();
    }

    public final void setDialogCancelable(boolean cancelable)
    {
        setCancelable(cancelable);
    }

    public final void showDialog(@NotNull FragmentManager manager)
    {
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        // Shown with a null tag, so the fragment cannot later be found by tag through the manager.
        super.show(manager, null);
    }

    @Override
    public void showLoading(boolean cancelable)
    {
       this.requireHostActivity().showLoading(cancelable);
    }

    @Override
    public void dismissLoading()
    {
        this.requireHostActivity().dismissLoading();
    }

    @NotNull
    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposables()
    {
        return this.disposables;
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
        // Other contexts leave hostActivity unset, which makes every host-dependent call throw
        // later.
        if (context instanceof BaseActivity)
        {
            this.hostActivity = (BaseActivity) context;
        }

    }

    /**
     * Thục thi khi Dialog Fragment bị hủy
     *
     * @param dialog Hộp thoại
     */
    @Override
    public void onDismiss(@NotNull DialogInterface dialog)
    {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        super.onDismiss(dialog);
        kotlin.jvm.functions.Function0<Unit> callback = this.dismissCallback;
        if (callback != null)
        {
            callback.invoke();
        }
    }

    /**
     * Được thưc thi khi fragment được tạo
     *
     * @param view Hiển thị
     * @param savedInstanceState Gói các dữ liệu đã lưu
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState)
    {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base view setup and needs the host activity, so it throws when none is
        // attached.
        AppUtils.INSTANCE.attachTouchToHide(this.requireHostActivity(), view, null);
    }

    @NotNull
    @Override
    public BaseActivity getNavigator()
    {
        return this.requireHostActivity();
    }

    @NotNull
    public final BaseActivity requireHostActivity()
    {
        BaseActivity activity = this.hostActivity;
        if (activity == null)
        {
            // This call always throws UninitializedPropertyAccessException naming mActivity; the
            // throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        } else
        {
            return activity;
        }
    }
}
