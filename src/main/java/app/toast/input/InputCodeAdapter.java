/*
 * Binds a list of integer-valued EditTextItem entries to rows that each hold one edtInputCode
 * field. Each bind swaps the field's text watcher, shows the item's current value and stores the
 * EditText on the item. Typing a number reaches onNextConsumer through InputCodeTextWatcher.
 * Pressing delete in an empty field reaches onBackConsumer through InputCodeKeyListener. Both
 * callbacks receive the bound item.
 */
package app.toast.input;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.ids.ResourceIds;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.model.EditTextItem;
import app.ui.model.ListItem;

import java.util.ArrayList;

import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapter cho input code
 */
public final class InputCodeAdapter extends BaseRecyclerAdapter {

    /**
     * Called by InputCodeTextWatcher after the field's text parses as an integer.
     */
    public final Function1<EditTextItem<Integer, Integer>, Unit> onNextConsumer;
    /**
     * Called by InputCodeKeyListener on delete key-down while the field is empty.
     */
    public final Function1<EditTextItem<Integer, Integer>, Unit> onBackConsumer;

    @LayoutRes
    @Override
    public int getContentLayoutId() {
        return R.layout.item_input_code;
    }

    @NonNull
    @Override
    public BaseViewHolder createContentViewHolder(@NonNull View view, int viewType) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindContentItem(@NonNull BaseViewHolder holder, @Nullable ListItem listItem, int position) {
        EditTextItem<Integer, Integer> item = (EditTextItem<Integer, Integer>) listItem;
        View view = holder.itemView;
        EditText codeField = view.findViewById(ResourceIds.edtInputCode);
        // The previous watcher is kept as a view tag under the field's id and removed first.
        // Otherwise a recycled row's setText below would fire the old item's watcher, overwriting
        // that item's value and calling onNext.
        Object oldWatcher = codeField.getTag(ResourceIds.edtInputCode);
        if (oldWatcher instanceof TextWatcher) {
            codeField.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        // The value is shown as a decimal string; a null item or null value clears the field. No
        // watcher is attached yet, so neither case triggers a callback.
        if (item != null && item.value != null) {
            int value = item.value;
            EditText edt = view.findViewById(ResourceIds.edtInputCode);
            edt.setText(String.valueOf(value));
        } else {
            codeField.setText("");
        }
        if (item != null) {
            // Once a row is recycled, an earlier item can still refer to the same EditText that
            // now shows another item.
            item.editText = view.findViewById(ResourceIds.edtInputCode);
        }

        EditText edt = view.findViewById(ResourceIds.edtInputCode);
        // A new watcher is attached only after the text is set, so binding itself does not fire
        // onNext.
        TextWatcher watcher = new InputCodeTextWatcher(this, item);
        edt.addTextChangedListener(watcher);
        edt.setTag(ResourceIds.edtInputCode, watcher);
        // setOnKeyListener holds a single listener, so each bind replaces the previous row's
        // listener.
        edt.setOnKeyListener(new InputCodeKeyListener(view, this, item));
    }
    public InputCodeAdapter(@NonNull Context context,
                            @NonNull ArrayList<EditTextItem<Integer, Integer>> items,
                            @NonNull Function1<? super EditTextItem<Integer, Integer>, Unit> onNextConsumer,
                            @NonNull Function1<? super EditTextItem<Integer, Integer>, Unit> onBackConsumer) {
        super(context, items);
        // The unchecked cast from a `? super` type is allowed because the functions only receive
        // items.
        this.onNextConsumer = (Function1<EditTextItem<Integer, Integer>, Unit>) (Function1) onNextConsumer;
        this.onBackConsumer = (Function1<EditTextItem<Integer, Integer>, Unit>) (Function1) onBackConsumer;
    }
}
