/*
 * Ties a presenter to BaseFragment's lifecycle. createPresenter runs in onCreate. attachView
 * follows the base onViewCreated, so the header and navigator exist first, and detachView comes
 * before the base onDestroyView teardown. findView and clearViewCache are overridden to use
 * viewCache2, and requirePresenter returns the presenter cast to the caller's type.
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
 * Fragment dạng mẫu MVP
 *
 * @param <V> Loại hiển thị
 * @param <P> Trình bày
 */
public abstract class MvpFragment extends BaseFragment {

    public abstract Presenter createPresenter();
    public Presenter presenter;

    public MvpFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so the presenter survives view recreation while the
        // fragment lives.
        this.presenter = this.createPresenter();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Presenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            // Throws UninitializedPropertyAccessException naming mPresenter, so attachView is
            // never reached with null.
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

        // Detached first, while subscriptions and the navigator are still in place.
        currentPresenter.detachView();
        super.onDestroyView();
        this.clearViewCache();
    }

    public @Nullable HashMap viewCache2;

    @Override
    public View findView(int id)
    {
        if (this.viewCache2 == null)
        {
            this.viewCache2 = new HashMap();
        }

        // Missing ids are cached as null and looked up again on each call; while getView() is
        // null, null is returned without caching.
        View view = (View) this.viewCache2.get(id);
        if (view == null)
        {
            View rootView = this.getView();
            if (rootView == null)
            {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache2.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache2 != null) {
            this.viewCache2.clear();
        }

    }

    @NotNull
    public final <P> P requirePresenter() {
        Presenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        // Unchecked cast; a mismatched P surfaces as ClassCastException at the caller.
        return (P)currentPresenter;
    }
}
