/*
 * Adds a presenter to the bottom sheet base. createPresenter runs once in onCreate. The presenter
 * is attached to this fragment after each view is created and detached before the view is
 * destroyed, so it outlives view recreation. A separate id cache replaces the base one through the
 * findCachedView and clearViewCache overrides. requirePresenter hands the presenter back cast to
 * whatever type the caller expects.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;

import app.auth.Presenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment BottomSheet mẫu MVP
 *
 * @param <V> loại dữ liệu hiển thị
 * @param <P> presenter
 */
public abstract class MvpBottomSheetFragment extends BaseBottomSheetFragment {

    public abstract Presenter createPresenter();
    public Presenter presenter;

    public MvpBottomSheetFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than with the view, so one presenter instance serves every view this
        // fragment creates.
        this.presenter = this.createPresenter();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Presenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            // This call throws, so attachView never runs on a null presenter.
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        currentPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        Presenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        // Detached before the base teardown, while the view is still in place.
        currentPresenter.detachView();
        super.onDestroyView();
        this.clearViewCache();
    }

    public @Nullable HashMap viewCache6;

    @Override
    public View findCachedView(int id)
    {

        if (this.viewCache6 == null)
        {
            this.viewCache6 = new HashMap();
        }

        View view = (View) this.viewCache6.get(id);
        if (view == null)
        {
            View rootView = this.getView();
            if (rootView == null)
            {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache6.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache6 != null) {
            this.viewCache6.clear();
        }

    }

    @NotNull
    public final <P> P requirePresenter() {
        Presenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        // Unchecked cast: a wrong P is not caught here but throws ClassCastException where the
        // caller uses the result.
        return (P)currentPresenter;
    }
}
