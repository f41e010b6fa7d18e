/*
 * Pull-to-refresh listener that hides the spinner and asks the fragment to reload.
 */
package app.ui.base;

import android.view.LayoutInflater;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshAction implements SwipeRefreshLayout.OnRefreshListener
{
    @Override
    public final void onRefresh()
    {
        // The spinner is hidden before onRefreshData runs, so it never stays visible while data
        // loads.
        this.layout.setRefreshing(false);
        this.fragment.onRefreshData();
    }

    public RefreshAction(SwipeRefreshLayout layout, SwipeRefreshFragment fragment, LayoutInflater inflater)
    {

        this.layout = layout;
        this.fragment = fragment;
    }

    public final SwipeRefreshLayout layout;
    public final SwipeRefreshFragment fragment;
}
