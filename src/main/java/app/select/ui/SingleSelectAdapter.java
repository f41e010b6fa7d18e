/*
 * Binds each EditTextItem of a single-select list into an item_single_select row and passes row
 * taps to a callback. The base adapter holds the item list and calls getContentLayoutId,
 * createContentViewHolder and then bindContentItem for each row. Binding sets the value and hint
 * text, colours tvContent, and chooses the ivIcon radio drawable from the editable flag. It then
 * attaches a SingleSelectItemClick, which reads onItemClick from this adapter on each tap.
 */
package app.select.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.ui.ids.ResourceIds;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.model.EditTextItem;
import app.ui.model.ListItem;
import common.extensions.ViewExtensions;
import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SingleSelectAdapter extends BaseRecyclerAdapter {
    /**
     * Nullable callback. SingleSelectItemClick checks it for null before calling it.
     */
    public final Function1<EditTextItem<?, String>, Unit> onItemClick;

    /**
     * Every property touched is reset on each bind, so a recycled row carries nothing over from
     * its previous item. A null item gets null text, a hidden sub-text, black text and the
     * unselected radio icon.
     */
    @Override
    public void bindContentItem(BaseViewHolder baseViewHolder, ListItem listItem, int adapterPosition) {
        EditTextItem<String, String> editTextItem = (EditTextItem<String, String>) listItem;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        View view = baseViewHolder.itemView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(ResourceIds.tvContent);
        Intrinsics.checkExpressionValueIsNotNull((Object) appCompatTextView, "tvContent");
        appCompatTextView.setText(editTextItem != null ? (String) editTextItem.value : null);
        CharSequence obj = editTextItem != null ? (String) editTextItem.hint : null;
        // A null hint and an empty hint both hide tvSubContent with View.GONE (8). Any other hint
        // is shown with View.VISIBLE (0).
        if (obj == null || obj.length() == 0) {
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(ResourceIds.tvSubContent);
            Intrinsics.checkExpressionValueIsNotNull((Object) appCompatTextView2, "tvSubContent");
            appCompatTextView2.setVisibility(8);
        } else {
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(ResourceIds.tvSubContent);
            Intrinsics.checkExpressionValueIsNotNull((Object) appCompatTextView3, "tvSubContent");
            appCompatTextView3.setVisibility(0);
            AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(ResourceIds.tvSubContent);
            Intrinsics.checkExpressionValueIsNotNull((Object) appCompatTextView4, "tvSubContent");
            appCompatTextView4.setText(editTextItem != null ? (String) editTextItem.hint : null);
        }
        AppCompatImageView appCompatImageView;
        int iconRes;
        // Only tvContent is recoloured; tvSubContent keeps the colour from the layout. The
        // theme_textBlack attribute is first turned into a colour resource id, then into a colour
        // through ContextCompat.
        if (editTextItem == null || !editTextItem.editable) {
            ((AppCompatTextView) view.findViewById(ResourceIds.tvContent)).setTextColor(ContextCompat.getColor(view.getContext(), ViewExtensions.getColorResFromAttr(view, R.attr.theme_textBlack)));
            // A non-null inputType replaces ic_radio_check_none: its int value is used directly as
            // the drawable resource id.
            if ((editTextItem != null ? editTextItem.inputType : null) == null) {
                appCompatImageView = (AppCompatImageView) view.findViewById(ResourceIds.ivIcon);
                iconRes = R.drawable.ic_radio_check_none;
            } else {
                appCompatImageView = (AppCompatImageView) view.findViewById(ResourceIds.ivIcon);
                Integer num = editTextItem.inputType;
                if (num != null) {
                    iconRes = num.intValue();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        } else {
            ((AppCompatTextView) view.findViewById(ResourceIds.tvContent)).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimary));
            // A non-null maxLength likewise replaces ic_radio_checked for editable items.
            if (editTextItem.maxLength == null) {
                appCompatImageView = (AppCompatImageView) view.findViewById(ResourceIds.ivIcon);
                iconRes = R.drawable.ic_radio_checked;
            } else {
                appCompatImageView = (AppCompatImageView) view.findViewById(ResourceIds.ivIcon);
                Integer num2 = editTextItem.maxLength;
                if (num2 != null) {
                    iconRes = num2.intValue();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
        appCompatImageView.setImageResource(iconRes);
        // The click object is rebuilt on every bind, so a tap always reports the item currently
        // shown in the row.
        ViewExtensions.setOnClick(view, new SingleSelectItemClick(this, editTextItem));
    }

    @Override
    public BaseViewHolder createContentViewHolder(View view, int viewType) {
        return new BaseViewHolder(view);
    }

    @Override
    public int getContentLayoutId() {
        // The row layout must provide tvContent, tvSubContent and ivIcon.
        return R.layout.item_single_select;
    }

    /**
     * The list is handed to the base adapter, and the callback is kept as given, even when null.
     * The context is checked only after super has used it.
     */
    public SingleSelectAdapter(Context context, ArrayList<EditTextItem<?, String>> arrayList, Function1<? super EditTextItem<?, String>, Unit> onItemCallback) {
        super(context, arrayList);
        this.onItemClick = (Function1<EditTextItem<?, String>, Unit>) (Function1) onItemCallback;
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
