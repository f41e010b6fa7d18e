/*
 * A footer item that shows an icon and a title, and switches between a normal and an active icon
 * and text colour. Every constructor runs initAttributes, which inflates the item layout into this
 * LinearLayout and reads the icons, title, icon size and colours from styled attributes. Later
 * calls to applyState swap the icon and colour, and can play a Tada animation through YoYo.
 */
package vn.com.cyretro.amisasset.customview.footeritems

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import app.ui.ids.ResourceIds
import app.ui.ids.StyleableIds
import vn.com.cyretro.amisasset.R

class FooterItemView : LinearLayout {
    /**
     * Icon resource ids default to 0 when unset, and applyState does nothing while iconNormal is
     * 0.
     */
    var iconNormal = 0
    var iconActive = 0
    var colorNormal: Int = 0
    var colorActive: Int = 0

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(context, attrs)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_footer_item, this)

        val a = context.obtainStyledAttributes(attrs, StyleableIds.FooterItemView)

        // Indices are positions in StyleableIds.FooterItemView: 2 is the normal icon, 3 the active
        // icon, 5 the title, 4 the icon size, 1 the normal colour and 0 the active colour.
        this.iconNormal = a.getResourceId(2, 0)
        this.iconActive = a.getResourceId(3, 0)

        val sTitle = a.getString(5)
        findViewById<AppCompatTextView>(ResourceIds.tvFootItemContent).text = sTitle

        if (this.iconNormal > 0) {
            findViewById<AppCompatImageView>(ResourceIds.ivFootItemIcon).setImageResource(this.iconNormal)
        }

        // Falls back to R.dimen.icon_normal when attribute 4 is missing, and is applied to both
        // width and height, so the icon is square.
        val iconSize =
            a.getDimensionPixelSize(4, getResources().getDimensionPixelSize(R.dimen.icon_normal))
        val ivIcon = findViewById<AppCompatImageView>(ResourceIds.ivFootItemIcon)
        val params = ivIcon.getLayoutParams() as ViewGroup.LayoutParams
        params.width = iconSize
        params.height = iconSize
        ivIcon.setLayoutParams(params)

        this.colorNormal =
            a.getColor(1, ContextCompat.getColor(context, R.color.textOverviewNormal))
        this.colorActive = a.getColor(0, ContextCompat.getColor(context, R.color.textOverviewActive))
        val tvContent = findViewById<AppCompatTextView>(ResourceIds.tvFootItemContent)
        // The first text colour follows the view's activated state at construction time.
        tvContent.setTextColor(if (this.isActivated) this.colorActive else this.colorNormal)

        // Recycled only after the last attribute read, since the TypedArray cannot be used
        // afterwards.
        a.recycle()
    }

    fun applyState(
        active: Boolean,
        animation: Boolean = true
    ): FooterItemView {
        // Text colour is updated inside this check too, so an item with no normal icon never
        // changes colour.
        if (this.iconNormal > 0) {
            val ivIcon = findViewById<AppCompatImageView>(ResourceIds.ivFootItemIcon)

            // The active state falls back to the normal icon when no active icon was set.
            val iResId = if (active && this.iconActive > 0)
                this.iconActive
            else
                this.iconNormal
            ivIcon.setImageResource(iResId)


            val tvContent = findViewById<AppCompatTextView>(ResourceIds.tvFootItemContent)
            tvContent.setTextColor(if (active) this.colorActive else this.colorNormal)

            // The animation plays only when the item becomes active, and pass animation = false to
            // switch without it.
            if (active && animation) {
                YoYo.with(Techniques.Tada)
                    .playOn(findViewById<AppCompatImageView>(ResourceIds.ivFootItemIcon))
            }
        }

        // Returns this so calls can be chained.
        return this
    }
}
