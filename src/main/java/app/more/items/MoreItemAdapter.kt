/*
 * Binds each MoreItem enum value to a row in a MultiType list. Each row gets its title, its icon
 * and a tap callback. The row's background and margins are chosen from the enum ordinal so that
 * consecutive rows look like rounded cards. Ordinals 0 to 2 and 3 to 5 form two three-row groups,
 * with rounded top and bottom ends. Ordinal 6 stands alone, fully rounded. Only NOTIFY_FROM_MISA
 * and RATE show the top and bottom separator lines.
 */
package app.more.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.drakeet.multitype.ItemViewBinder
import vn.com.cyretro.amisasset.R
import app.ui.adapter.BaseViewHolder as ExtRecyclerViewHolder
import vn.com.cyretro.amisasset.extensions.invisible
import vn.com.cyretro.amisasset.extensions.onClick
import vn.com.cyretro.amisasset.extensions.visible

/**
 * onItemClick receives the bound item whenever its row is tapped.
 */
class MoreItemAdapter(val onItemClick: (MoreItem) -> Unit) : ItemViewBinder<MoreItem, ExtRecyclerViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ExtRecyclerViewHolder {
        return ExtRecyclerViewHolder(inflater.inflate(R.layout.item_more_item, parent, false))
    }

    override fun onBindViewHolder(holder: ExtRecyclerViewHolder, item: MoreItem) {
        holder.itemView.apply {
            // Used as the left and right margin of every row, whatever its ordinal.
            val padding_layout = context.resources.getDimensionPixelSize( R.dimen.padding_layout)

            val tvAction = findViewById<AppCompatTextView>(R.id.tvAction)
            tvAction.text = context.getString(item.titleRes)
            findViewById<AppCompatImageView>(R.id.ivIcon).setImageResource(item.iconRes)
            onClick { onItemClick(item) }
            val lnItem = findViewById<RelativeLayout>(R.id.lnItem)

            // Background and margins follow the item's position within its group
            when(item.ordinal){
                // Ordinals 0 and 3 start a group: top-rounded background, a small top margin and
                // no bottom margin.
                0 ->{
                    lnItem.setBackgroundResource(R.drawable.bg_white_gray_radius_top_12_selector)
                    val params = lnItem.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(padding_layout, context.resources.getDimensionPixelSize(R.dimen.padding_xsmall), padding_layout, 0)
                    lnItem.layoutParams = params
                }
                3 ->{
                    lnItem.setBackgroundResource(R.drawable.bg_white_gray_radius_top_12_selector)
                    val params = lnItem.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(padding_layout, context.resources.getDimensionPixelSize(R.dimen.padding_xsmall), padding_layout, 0)
                    lnItem.layoutParams = params
                }
                // Ordinal 6 is a group of its own: rounded on all corners, with a small top margin
                // only.
                6 ->{
                    lnItem.setBackgroundResource(R.drawable.bg_white_gray_radius_12_selector)
                    val params = lnItem.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(padding_layout, context.resources.getDimensionPixelSize(R.dimen.padding_xsmall), padding_layout, 0)
                    lnItem.layoutParams = params
                }
                // Ordinals 2 and 5 close a group: bottom-rounded background and a small bottom
                // margin, mirroring the opening rows.
                2 -> {
                    lnItem.setBackgroundResource(R.drawable.bg_white_gray_radius_bottom_12_selector)
                    val params = lnItem.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(padding_layout, 0, padding_layout, context.resources.getDimensionPixelSize(R.dimen.padding_xsmall))
                    lnItem.layoutParams = params
                }
                5 ->{
                    lnItem.setBackgroundResource(R.drawable.bg_white_gray_radius_bottom_12_selector)
                    val params = lnItem.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(padding_layout, 0, padding_layout, context.resources.getDimensionPixelSize(R.dimen.padding_xsmall))
                    lnItem.layoutParams = params
                }
                else -> {
                    // Middle rows get square corners and no vertical margin. Every branch sets all
                    // four margins because recycled rows would otherwise keep spacing from an
                    // earlier binding.
                    lnItem.setBackgroundResource(R.drawable.bg_white_gray_selector)
                    val params = lnItem.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(padding_layout, 0, padding_layout, 0)
                    lnItem.layoutParams = params
                }
            }

            // Both branches set the separators explicitly, since a recycled row may have shown
            // them for one of these two items.
            if(item == MoreItem.NOTIFY_FROM_MISA || item == MoreItem.RATE) {
                findViewById<View>(R.id.vLineTop).visible()
                findViewById<View>(R.id.vLineBottom).visible()
            }else{
                findViewById<View>(R.id.vLineTop).invisible()
                findViewById<View>(R.id.vLineBottom).invisible()
            }

        }
    }

}
