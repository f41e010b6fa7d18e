/*
 * Row model for an editable text field in a list, holding its key, value, hint, input limits and
 * the EditText bound to it; it starts as a CONTENT row.
 */
package app.ui.model;

import android.widget.EditText;

public final class EditTextItem<K, P> extends ListItem {
    public EditText editText;
    public boolean editable;
    public P hint;
    public K key;
    public Integer maxLength;
    public Integer inputType;
    public P value;

    public EditTextItem() {
        // 63 sets bits 0 through 5 (1+2+4+8+16+32), so every field starts null or false.
        this((Object) null, (Object) null, false, (Integer) null, (Integer) null, (Object) null, 63);
    }

    // each set bit of defaults replaces the matching argument with null or false
    public EditTextItem(Object key, Object value, boolean editable, Integer inputType, Integer maxLength, Object hint, int defaults) {
        super(0, 1);
        this.key = (K) ((defaults & 1) != 0 ? null : key);
        this.value = (P) ((defaults & 2) != 0 ? null : value);
        this.editable = (defaults & 4) != 0 ? false : editable;
        this.inputType = (defaults & 8) != 0 ? null : inputType;
        this.maxLength = (defaults & 16) != 0 ? null : maxLength;
        this.hint = (P) ((defaults & 32) != 0 ? null : hint);
    }
}
