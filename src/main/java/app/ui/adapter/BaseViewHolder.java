/*
 * Base holder for every row of BaseRecyclerAdapter, exposing the inflated row view as
 * containerView.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public final View containerView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.containerView = itemView;
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
}
