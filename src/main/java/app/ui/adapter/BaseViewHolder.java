package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import y0.p.c.h_2;

/**
 * Common holder type so loading and content rows share one adapter.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
        h_2.d(itemView, "itemView");
    }
}
