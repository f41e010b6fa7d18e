package allocation.process

import android.view.View
import vn.com.cyretro.amisasset.R

/**
 * Runs when the missing-number notice is confirmed: opens the allocation number field for input,
 * as its edit icon does.
 */
class NoticeCallback(private val listener: AllocationSubmitListener) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        listener.fragment.view?.findViewById<View>(R.id.ivEdit)?.performClick()
    }
}
