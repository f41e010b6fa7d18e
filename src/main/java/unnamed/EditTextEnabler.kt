/*
 * Toggles one editable field on an AllocAssetFragment host. The mode picks the note field or the
 * contract-id field, each with its edit icon. The Boolean passed to invoke decides whether that
 * field can be edited.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.ui.ids.ResourceIds
import allocation.process.AllocAssetFragment
import kotlin.jvm.internal.Lambda
import vn.com.cyretro.amisasset.customview.texts.ExtEditText

class EditTextEnabler(
    private val mode: Int,
    private val host: Any?
) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(booleanValue: Boolean) {
        // Only modes 0 and 1 map to a fixed edit-text and icon pair. Any other mode throws
        // NullPointerException on every call, so the constructor's mode must be 0 or 1.
        when {
            mode == 0 -> updateField(
                editTextId = ResourceIds.edtNote,
                iconId = ResourceIds.ivEditNote,
                booleanValue = booleanValue
            )
            mode == 1 -> this.updateField(
                editTextId = ResourceIds.edtContractId,
                iconId = ResourceIds.ivEdit,
                booleanValue = booleanValue
            )
            else -> throw NullPointerException()
        }
    }

    /**
     * The host must be an AllocAssetFragment, or both casts below throw ClassCastException.
     */
    private fun updateField(
        editTextId: Int,
        iconId: Int,
        booleanValue: Boolean
    ) {
        /**
         * Get extenditext reference
         */
        val extEditText = (host as AllocAssetFragment).findView(editTextId) as ExtEditText;
        /**
         * Get edittext
         */
        val editText = extEditText.getEditText();

        /***
         * Enable/ Disable editext
         */
        editText.isEnabled = when {
            // A true argument always enables the field. A false one still leaves it enabled while
            // its text is blank after trimming: "  " stays enabled, while "A1" is disabled.
            booleanValue -> true;
            else -> (extEditText.text as CharSequence).trim().isEmpty();
        };

        /***
         * Show the edit icon only while the edittext is disabled
         */
        val editIcon = (host as AllocAssetFragment).findView(iconId) as AppCompatImageView;
        editIcon.visibility = if(editText.isEnabled) View.INVISIBLE else View.VISIBLE
    }
}
