/*
 * Extends MvpFragment by placing the subclass layout inside a SwipeRefreshLayout within the shared
 * base frame, and routes pull gestures through RefreshAction to onRefreshData. Its own viewCache19
 * backs findView and clearViewCache.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.Presenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import vn.com.cyretro.amisasset.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment mẫu MVP có kéo để làm mới
 *
 * @param <V> Loại hiển thị
 * @param <P> Trình bày
 */
public abstract class SwipeRefreshFragment extends MvpFragment {
    /**
     * Assigned in onCreateView each time a view is built.
     */
    public SwipeRefreshLayout refreshLayout;
    public boolean refreshEnabled = true;

    /**
     * Called on each pull-to-refresh, after the spinner has been hidden.
     */
    public abstract void onRefreshData();

    public @Nullable
    HashMap viewCache19;

    @Override
    public View findView(int id)
    {
        if (this.viewCache19 == null)
        {
            this.viewCache19 = new HashMap();
        }

        // A missing id is stored as null and searched again on the next call; with no view yet,
        // null is returned uncached.
        View view = (View) this.viewCache19.get(id);
        if (view == null)
        {
            View rootView = this.getView();
            if (rootView == null)
            {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache19.put(id, view);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState)
    {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Tạo hiển thị
     */
    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Replaces BaseFragment's onCreateView entirely rather than calling it, so the same frame
        // is rebuilt here with the refresh layer added.
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.layout_base_fragment, container, false);
        LinearLayout baseLayout = (LinearLayout)view.findViewById(R.id.lnViewBaseFragment);
        // Built with the host activity as context, so this throws unless a BaseActivity has been
        // attached.
        SwipeRefreshLayout swipeRefreshLayout = new SwipeRefreshLayout(this.requireHostActivity());
        this.refreshLayout = swipeRefreshLayout;
        // The subclass layout becomes the single child of the refresh layout and fills it with
        // MATCH_PARENT (-1) in both directions.
        swipeRefreshLayout.addView(inflater.inflate(this.getLayoutId(), (ViewGroup)null), new ViewGroup.LayoutParams(-1, -1));
        swipeRefreshLayout.setOnRefreshListener(new RefreshAction(swipeRefreshLayout, this, inflater));
        baseLayout.addView((View)swipeRefreshLayout, new ViewGroup.LayoutParams(-1, -1));
        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache19 != null) {
            this.viewCache19.clear();
        }

    }
}
