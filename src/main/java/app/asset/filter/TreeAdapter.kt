/*
 * Binds each row of a multi-level tree list: the item's name, a start margin that grows with
 * depth, an expand arrow shown only for items with children, and a highlight colour for the
 * selected item. Depth is measured from the level of whatever item is at position 0, so the indent
 * depends on the list's current top row. Taps on the arrow and on the whole row go to separate
 * click objects, each given this adapter, the item and its position.
 */
package app.asset.filter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import vn.com.cyretro.amisasset.R
import app.ui.ids.ResourceIds
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder as ExtRecyclerViewHolder
import app.ui.model.ListItem
import app.audit.filter.AssetItem as MultiLevelTreeModel
import vn.com.cyretro.amisasset.extensions.colorAt
import vn.com.cyretro.amisasset.extensions.gone
import vn.com.cyretro.amisasset.extensions.resolveColor
import vn.com.cyretro.amisasset.extensions.setOnSingleClick
import vn.com.cyretro.amisasset.extensions.visible

class TreeAdapter(
  ctx: Context,
  list: ArrayList<MultiLevelTreeModel>?,
  @JvmField val onItemClick: (MultiLevelTreeModel, Boolean) -> Unit
) :
  BaseRecyclerAdapter<MultiLevelTreeModel, ExtRecyclerViewHolder>(ctx, list) {
  /**
   * Width of one indent step; a row two levels below the base row gets twice this margin.
   */
  private val indentPx = context.resources.getDimensionPixelSize(R.dimen.padding_xlayout)
  /**
   * Level of the row at position 0, cached when that row binds. Later rows are indented against
   * it, so it is only current once position 0 has been bound.
   */
  private var baseLevel = 0

  override fun bindContentItem(holder: ExtRecyclerViewHolder, item: MultiLevelTreeModel?, position: Int) {
    val model = item as MultiLevelTreeModel?
    val view = holder.itemView
    view.findViewById<AppCompatTextView>(ResourceIds.tvContent).text = model?.name

    // Indentation is relative to the level of the first bound row
    if (position == 0) {
      baseLevel = model?.level ?: 0
    }
    // Example: baseLevel 2 and an item at level 4 give indentation 2, so marginStart is 2 *
    // indentPx. A null level counts as 0.
    val indentation = (model?.level ?: 0) - baseLevel
    val tvContent = view.findViewById<AppCompatTextView>(ResourceIds.tvContent)
    val layoutParams = tvContent.layoutParams as ViewGroup.MarginLayoutParams
    // A row shallower than the base row would give a negative step count, so its margin is clamped
    // to 0.
    layoutParams.marginStart = if (indentation < 0) 0 else indentation * indentPx
    // Reassigning the params makes the view pick up the changed margin.
    tvContent.layoutParams = layoutParams
    view.findViewById<AppCompatImageView>(ResourceIds.ivExpand).setImageResource(
      if (model?.expanded == true) R.drawable.ic_back_green else R.drawable.ic_nav_forward
    )
    view.findViewById<AppCompatImageView>(ResourceIds.ivExpand).setOnSingleClick(SelectAssetClick(this, model, position))
    if (model?.hasChildren == true) {
      view.findViewById<AppCompatImageView>(ResourceIds.ivExpand).visible()
    } else {
      view.findViewById<AppCompatImageView>(ResourceIds.ivExpand).gone()
    }
    if (model?.selected == true) {
      view.findViewById<AppCompatTextView>(ResourceIds.tvContent)
        .setTextColor(view.context.colorAt(R.color.colorPrimary))
    } else {
      view.findViewById<AppCompatTextView>(ResourceIds.tvContent)
        .setTextColor(view.context.resolveColor(R.attr.theme_textBlack))
    }
    view.setOnSingleClick(DeselectAssetClick(this, model, position))
  }

  override fun createContentViewHolder(view: View, viewType: Int): ExtRecyclerViewHolder {
    return ExtRecyclerViewHolder(view)
  }

  override fun getContentLayoutId(): Int {
    return R.layout.item_multi_level_tree
  }
}
