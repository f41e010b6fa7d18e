package app.allocation.tree

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.audit.filter.AssetItem
import app.resources.dimen.extensions.click
import app.resources.dimen.extensions.getThemeColorX
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_employee_title.view.*
import kotlinx.android.synthetic.main.item_multi_level_tree.view.*
import vn.com.cyretro.amisasset.R

class LocationTreeAdapter(
    ctx: Context,
    list: ArrayList<AssetItem>,
    private val onItemToggled: (AssetItem, Boolean) -> Unit
) : BaseRecyclerAdapter<AssetItem>(ctx, list) {

    /**
     * Rows at or above this level get no start margin. Any deeper row gets exactly one
     * indentPadding, not one per level: with expandLevel 1, levels 2 and 5 indent the same.
     */
    var expandLevel = 0
    private val indentPadding = context.resources.getDimensionPixelSize(R.dimen.padding_xlayout)

    override fun bindTreeItem(holder: BaseViewHolder, item: AssetItem?, position: Int) {


        holder.itemView.apply {

            tvContent.text = item?.d

            // The margin is set on every bind because recycled views keep the previous row's
            // margin.
            tvContent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                val level = item?.e ?: 0
                marginStart = if (level <= expandLevel) {
                    0
                } else {
                    indentPadding
                }

            }


            // Both the icon and the whole row pass the current g; what happens next is up to the
            // callback.
            ivExpand.click {
                if (item != null) onItemToggled.invoke(item, item.g)

            }

            // Rows with g true use the primary color, and all others use the theme text color.
            if (item?.g == true) {
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            } else {
                tvContent.setTextColor(context.getThemeColorX(R.attr.theme_textBlack))
            }
            // The expand icon shows only when f is true. Its image depends on i.
            ivExpand.isVisible = item?.f == true
            ivExpand.setImageResource(if (item?.i == true) R.drawable.ic_back_green else R.drawable.ic_nav_forward)

            click {
                if (item != null) onItemToggled.invoke(item, item.g)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Title holders only get d as text and skip the base tree binding.
        if (holder is EmployeeTitleViewHolder) {
            val item = items[position]
            holder.itemView.tvTitleEmployee.text = item?.d
        } else {
            super.onBindViewHolder(holder, position)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType 10 uses the title layout. All other types go to the base adapter.
        return if (viewType == 10) {
            val mView = layoutInflater.inflate(R.layout.item_employee_title, parent, false)
            EmployeeTitleViewHolder(mView)
        } else super.onCreateViewHolder(parent, viewType)

    }

    class EmployeeTitleViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun createContentViewHolder(view: View, viewType: Int): BaseViewHolder {
        return BaseViewHolder(view)
    }

    override val contentLayoutId: Int
        get() = R.layout.item_multi_level_tree
}
