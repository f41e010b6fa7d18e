/*
 * Dialog listing EditTextItem rows from which one is picked. On view creation, it sets the title
 * when one is given and marks as editable only the rows whose key matches selectedItem. It also
 * wires the list adapter to ItemSelectHandler and the close icon to CloseClickHandler. A pick goes
 * to onItemSelected and closes the dialog, while the close icon reports nothing. Found views are
 * cached by id, and the cache is emptied in both onDestroyView and onCleanup.
 */
package app.select.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;
import app.ui.base.BaseDialogFragment;
import app.ui.model.EditTextItem;
import app.toast.decor.VerticalSpaceDecoration;
import app.select.ui.SingleSelectDialogAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.amisasset.R;

public final class SingleSelectDialog2 extends BaseDialogFragment {
    /**
     * Compared with the rows by key only, so a different instance with the same key still matches.
     */
    public EditTextItem<?, String> selectedItem;
    /**
     * Handed to the adapter as is. Null entries are skipped when marking, and a null list skips
     * marking entirely.
     */
    public ArrayList<EditTextItem<?, String>> items;
    public String title;
    public HashMap viewCache;
    public SingleSelectDialogAdapter adapter;
    public Function1<? super EditTextItem<?, String>, Unit> onItemSelected;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setDialogCancelable(false);
        CharSequence titleText = this.title;
        boolean isTitleEmpty = titleText == null || titleText.length() == 0;

        // A null or empty title leaves the layout's own title text.
        if (!isTitleEmpty) {
            AppCompatTextView titleView = (AppCompatTextView) this.findCachedViewById(ResourceIds.tvTitle);
            titleView.setText(this.title);
        }

        EditTextItem selected = this.selectedItem;
        Iterable allItems;
        // Without a selectedItem, the rows' existing flags are left untouched.
        if (selected != null) {
            allItems = this.items;
            if (allItems != null) {
                Iterator iterator = allItems.iterator();

                while (iterator.hasNext()) {
                    EditTextItem it = (EditTextItem) iterator.next();
                    if (it != null) {
                        // With keys A, B and C and a selectedItem with key B, only B ends up true;
                        // A and C are reset to false.
                        it.editable = Intrinsics.areEqual(it.key, selected.key);
                    }
                }
            }
        }

        Function1 onItemClick = new ItemSelectHandler(this);
        this.adapter = new SingleSelectDialogAdapter(this.requireHostActivity(), this.items, onItemClick);
        RecyclerView list = (RecyclerView) this.findCachedViewById(ResourceIds.rvSingleSelect);
        list.setHasFixedSize(true);
        list.addItemDecoration(new VerticalSpaceDecoration(this.getResources().getDimensionPixelSize(R.dimen.line)));
        RecyclerView adapterList = (RecyclerView) this.findCachedViewById(ResourceIds.rvSingleSelect);
        adapterList.setAdapter(this.adapter);
        AppCompatImageView closeView = (AppCompatImageView) this.findCachedViewById(ResourceIds.ivClose);
        mobile.ui.view.common.extensions.ClickUtils.onClick(closeView, new CloseClickHandler(this));
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A stored null counts as a miss, so an unresolved id is searched again. Before the view
        // exists, null is returned and nothing is cached.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_signgle_select_fragment;
    }

    /**
     * Empties the same cache that onDestroyView clears.
     */
    @Override
    public void onCleanup() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
