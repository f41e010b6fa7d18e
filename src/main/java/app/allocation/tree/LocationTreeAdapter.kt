/*
 * Binds asset items as rows of a multi-level tree list and also supports a separate title row
 * type. Each content row takes its text, indent, colour and arrow from the item's level, expanded
 * and children flags. Both of its clicks go to ConfirmClickHandler wrapped in
 * DebouncedClickListener. Indentation depends on currentLevel, which callers set before the list
 * is rebound. View type 10 inflates the title layout instead and binds only the name.
 */
package app.allocation.tree

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.audit.filter.AssetItem
import android.util.TypedValue
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_employee_title.view.*
import kotlinx.android.synthetic.main.item_multi_level_tree.view.*
import unnamed.ConfirmClickHandler
import app.util2.DebouncedClickListener
import vn.com.cyretro.amisasset.R

class LocationTreeAdapter(
    ctx: Context,
    list: ArrayList<AssetItem>?,
    @JvmField val onItemToggled: (AssetItem, Boolean) -> Unit
) : BaseRecyclerAdapter<AssetItem, BaseViewHolder>(ctx, list) {

    /**
     * Rows at or above this level sit flush left, and every deeper row gets the same single
     * indent, not one per extra level.
     */
    @JvmField var currentLevel = 0
    private val indentPadding = context.resources.getDimensionPixelSize(R.dimen.padding_xlayout)

    override fun bindContentItem(holder: BaseViewHolder, item: AssetItem?, position: Int) {


        holder.itemView.apply {

            tvContent.text = item?.name

            tvContent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                val level = item?.level ?: 0
                // With currentLevel 1, an item at level 1 gets margin 0 and one at level 3 gets
                // indentPadding; a null item counts as level 0 and is never indented.
                marginStart = if (level <= currentLevel) {
                    0
                } else {
                    indentPadding
                }

            }


            // The icon reports true (open or close the level) and the whole row false (pick the
            // unit).
            ivExpand.setOnClickListener(DebouncedClickListener(ivExpand, ConfirmClickHandler(0, this@LocationTreeAdapter, item)))

            // Both branches set a colour because rows are recycled, so a colour left over from an
            // expanded item would otherwise carry over to the next one.
            if (item?.isExpanded == true) {
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            } else {
                // The unexpanded colour is resolved from the theme attribute, so it follows the
                // active theme; typedValue.data then holds that colour value.
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.theme_textBlack, typedValue, true)
                tvContent.setTextColor(typedValue.data)
            }
            // The arrow stays hidden unless hasChildren is true, so leaf and null items show none.
            ivExpand.isVisible = item?.hasChildren == true
            ivExpand.setImageResource(if (item?.isExpanded == true) R.drawable.ic_back_green else R.drawable.ic_nav_forward)

            setOnClickListener(DebouncedClickListener(this, ConfirmClickHandler(1, this@LocationTreeAdapter, item)))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Title rows use only the item name and skip the tree binding done in bindContentItem.
        if (holder is EmployeeTitleViewHolder) {
            val item = items[position]
            holder.itemView.tvTitleEmployee.text = item?.name
        } else {
            super.onBindViewHolder(holder, position)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 10) {
            val mView = inflater.inflate(R.layout.item_employee_title, parent, false)
            EmployeeTitleViewHolder(mView)
        } else super.onCreateViewHolder(parent, viewType)

    }

    class EmployeeTitleViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun createContentViewHolder(view: View, viewType: Int): BaseViewHolder {
        return BaseViewHolder(view)
    }

    override fun getContentLayoutId(): Int = R.layout.item_multi_level_tree
}
