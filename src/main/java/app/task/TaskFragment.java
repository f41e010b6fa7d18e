/*
 * The task screen fragment inflates fragment_task, creates a TaskPresenter, and caches views found
 * by id in viewCache26 until its view is destroyed.
 */
package app.task;

import android.view.View;

import app.ui.base.MvpFragment;

import java.util.HashMap;

import vn.com.cyretro.amisasset.R;

public final class TaskFragment extends MvpFragment implements
        TaskBaseView {
    public HashMap viewCache26;

    @Override
    public TaskPresenter createPresenter() {
        return new TaskPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed layout, so they are dropped before any new view is
        // created.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache26;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null while there is no root view. Otherwise it looks each id up once and stores the
     * result, a null included, boxing the id as the key.
     */
    @Override
    public View findView(int viewId) {
        if (this.viewCache26 == null) {
            this.viewCache26 = new HashMap();
        }
        HashMap hashMap = this.viewCache26;
        View v = (View) hashMap.get(Integer.valueOf(viewId));
        if (v == null) {
            View v2 = getView();
            if (v2 == null) {
                return null;
            }
            v = v2.findViewById(viewId);
            hashMap.put(Integer.valueOf(viewId), v);
        }
        return v;
    }
}
