/*
 * Generic RecyclerView adapter for ListItem rows plus a loading row, which is stored as a null
 * entry in items. Subclasses supply the content layout, the holder for it and the binding; the
 * adapter maps each position to a view type and inflates the shared loading layout for everything
 * else. Paging works by nextPage appending a null footer, after which addItems or addItem drop it
 * before appending results. clear and replaceItems reset the list in place, and every mutator
 * notifies RecyclerView and returns the adapter for chaining.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;


import vn.com.cyretro.amisasset.R;

import app.ui.model.ItemType;
import app.ui.model.ListItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseRecyclerAdapter<T extends ListItem, VH extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<T> items;

    public BaseRecyclerAdapter(Context ctx, ArrayList<T> list) {
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        this.context = ctx;
        LayoutInflater from = LayoutInflater.from(ctx);
        Intrinsics.checkExpressionValueIsNotNull(from, "LayoutInflater.from(ctx)");
        this.inflater = from;
        // A missing list becomes a new one-element list, so the first frame shows only the loading
        // row.
        if (list == null) {
            // a null entry stands for the loading row
            list = (ArrayList<T>) kotlin.collections.CollectionsKt.arrayListOf(new ListItem[]{null});
        }
        this.items = list;
    }

    public abstract void bindContentItem(VH holder, T item, int position);

    public abstract VH createContentViewHolder(View view, int viewType);

    public abstract int getContentLayoutId();

    public int getItemCount() {
        return this.items.size();
    }

    public int getItemViewType(int position) {
        T item = this.items.get(position);
        // Non-null rows report their own viewType, which may be ADD_ITEM or any other code.
        if (item != null) {
            return item.viewType;
        }
        return ItemType.LOADING.code;
    }

    /**
     * Empties the list and uses a full refresh; with loading true it leaves a single null row.
     */
    public final BaseRecyclerAdapter<T, VH> clear(boolean loading) {
        this.items.clear();
        if (loading) {
            this.items.add((T) null);
        }
        notifyDataSetChanged();
        return this;
    }

    /**
     * Keeps the same list object and copies the references from newItems into it; a null newItems
     * leaves the adapter empty with no loading row.
     */
    public final BaseRecyclerAdapter<T, VH> replaceItems(ArrayList<T> newItems) {
        this.items.clear();
        if (newItems != null) {
            this.items.addAll(newItems);
        }
        notifyDataSetChanged();
        return this;
    }

    public final BaseRecyclerAdapter<T, VH> addItems(ArrayList<T> newItems) {
        removeLoadingFooter();
        if (!(newItems == null || newItems.isEmpty())) {
            // Size is read after the footer is removed, so with 10 rows plus a footer and 5 new
            // items the inserted range starts at 10 and covers positions 10 to 14.
            int currentSize = getItemCount();
            this.items.addAll(newItems);
            notifyItemRangeInserted(currentSize, newItems.size());
        }
        return this;
    }

    public final BaseRecyclerAdapter<T, VH> addItem(T item) {
        removeLoadingFooter();
        this.items.add(item);
        int position = getItemCount() - 1;
        notifyItemRangeInserted(position, 1);
        return this;
    }

    public final BaseRecyclerAdapter<T, VH> removeItem(int position) {
        // Only a non-negative position on a non-empty list is removed, followed by a full refresh.
        if (!(this.items == null || this.items.isEmpty()) && position > -1) {
            this.items.remove(position);
            notifyDataSetChanged();
        }
        return this;
    }

    public final BaseRecyclerAdapter<T, VH> removeLoadingFooter() {
        // Only a null in the last position counts as the footer; a null elsewhere is kept.
        if (getItemCount() > 0 && this.items.get(getItemCount() - 1) == null) {
            removeItem(getItemCount() - 1);
        }
        return this;
    }

    /**
     * Both setLoading forms discard every current item rather than just toggling the footer.
     */
    public final void setLoading(boolean loading) {
        clear(loading);
    }

    public final void setLoading() {
        clear(true);
    }

    public final void nextPage() {
        // Posted to the main looper so the list change and its notification run on the UI thread;
        // the check inside adds a footer only when the last row is not already null, so repeated
        // calls add at most one.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (this.items.isEmpty() || this.items.get(getItemCount() - 1) != null) {
                this.items.add(null);
                notifyItemInserted(getItemCount() - 1);
            }
        });
    }

    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public final T getItemAt(int position) {
        return this.items.get(position);
    }

    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Any type other than CONTENT, and CONTENT too when the subclass returns a layout id of 0
        // or less, gets the loading layout.
        if (viewType != ItemType.CONTENT.code || getContentLayoutId() <= 0) {
            View view = this.inflater.inflate(R.layout.view_loading, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(view, "view");
            return new LoadingViewHolder(view);
        }
        View contentView = this.inflater.inflate(getContentLayoutId(), parent, false);
        Intrinsics.checkExpressionValueIsNotNull(contentView, "view");
        return createContentViewHolder(contentView, viewType);
    }

    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        T item = this.items.get(position);
        // Only CONTENT rows reach bindContentItem; loading and other rows stay as inflated.
        if (getItemViewType(position) == ItemType.CONTENT.code) {
            bindContentItem((VH) holder, item, position);
        }
    }

    /**
     * Holder for the loading layout; it binds nothing.
     */
    public static final class LoadingViewHolder extends BaseViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
