/*
 * Share screen. Its overrides give the header title, background, back icon and layout, and the
 * back icon triggers the host activity's back handling. On view creation, a debounced click on the
 * share layout builds a plain-text ACTION_SEND intent holding a formatted message and subject,
 * then opens the system chooser. Views are reached through a per-fragment id cache that is emptied
 * when the view is destroyed.
 */
package h.a.a.a.a.a.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.ids.ResourceIds;
import app.ui.base.BaseFragment;

import java.util.HashMap;

import vn.com.cyretro.amisasset.R;

import app.util2.DebouncedClickListener;
import kotlin.Unit;

public final class ShareAppFragment extends BaseFragment {

    /**
     * Map from view id to found view; it is created lazily and cleared in onDestroyView.
     */
    public HashMap viewCache;

    @Override
    public int getTitleRes() {
        return R.string.more_share_app;
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.ic_path_95536;
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.ic_nav_back;
    }

    @Override
    public void onLeftIconClick() {
        requireHostActivity().onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more_share_app;
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up after super.onViewCreated, while the fragment's view exists, so the cache
        // search finds the layout.
        LinearLayout lnShare = (LinearLayout) findCachedViewById(ResourceIds.lnShare);
        lnShare.setOnClickListener(new DebouncedClickListener(lnShare, it -> {
            Context context = requireHostActivity();
            // The link is passed as the share template's format argument.
            String text = getString(R.string.share_app_detail,
                    "http://onelink.to/m5tyfr");
            String subject = getString(R.string.title_share);
            if (text != null) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                if (subject != null) {
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                }
                intent.setType("text/plain");
                // A null chooser title leaves the system's default title.
                context.startActivity(Intent.createChooser(intent, null));
            }
            return Unit.INSTANCE;
        }));
    }

    /**
     * Returns the cached view for id, searching the root view on first use. It returns null
     * without caching when the fragment has no view. An id not found caches null, so later calls
     * search again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The cache is emptied after super, so lookups after a new view is created search that new
        // view.
        super.onDestroyView();
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Empties the cache but keeps the map for reuse.
     */
    public void clearFindViewByIdCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
