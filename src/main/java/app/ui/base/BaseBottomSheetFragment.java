/*
 * Adds a per-view lookup cache and expand-on-show behaviour to a bottom sheet dialog base.
 * onCreateDialog installs a show listener that opens the sheet fully expanded. findCachedView
 * remembers findViewById results by id, and onDestroyView empties that cache so a recreated view
 * never gets stale references.
 */
package app.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

/**
 * Controller BottomSheetFragment cơ sở
 */
public abstract class BaseBottomSheetFragment extends BaseBottomSheetDialog
{

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        this.clearViewCache();
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        // The cast assumes the parent dialog is a Material BottomSheetDialog; any other type
        // throws ClassCastException here.
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(new BottomSheetShowListener(dialog));
        return dialog;

    }

    public @Nullable
    HashMap viewCache;

    @Override
    public View findCachedView(int id)
    {

        if (this.viewCache == null)
        {
            this.viewCache = new HashMap();
        }

        // Ids are boxed to Integer keys. A lookup that found nothing stores null, so the next call
        // misses again and retries findViewById.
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
    public void clearViewCache()
    {
        if (this.viewCache != null)
        {
            this.viewCache.clear();
        }

    }
}
