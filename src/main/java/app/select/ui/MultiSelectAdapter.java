/*
 * Binds each EditTextItem of a multi-select list into an item_multi_select row and passes row taps
 * to a callback. The base adapter is given the item list, asks this class for the row layout and a
 * plain BaseViewHolder, and then calls bindContentItem for each content row. Binding writes value
 * into tvContent and shows hint in tvSubContent only when it is non-empty. It then picks the text
 * colours and the ivSelected icon from the editable flag, and attaches a MultiSelectItemClick that
 * carries this adapter and the row's item. That click object reads onItemClick back from this
 * adapter when the row is tapped.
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

public final class MultiSelectAdapter extends BaseRecyclerAdapter {
    /**
     * Callback passed to the constructor. It may be null, in which case MultiSelectItemClick skips
     * the call and taps do nothing.
     */
    public final Function1<EditTextItem<?, String>, Unit> onItemClick;

    /**
     * Rows are recycled, and every property touched here is set again on each bind, so nothing
     * from the previous item survives. A null item is allowed: the text and hint become null, the
     * sub-text is hidden, and the non-editable colours and the unchecked icon are used.
     */
    @Override
    public void bindContentItem(BaseViewHolder baseViewHolder, ListItem listItem, int adapterPosition) {
        EditTextItem<?, String> editTextItem = (EditTextItem<?, String>) listItem;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        View view = baseViewHolder.itemView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(ResourceIds.tvContent);
        Intrinsics.checkExpressionValueIsNotNull((Object) appCompatTextView, "tvContent");
        appCompatTextView.setText(editTextItem != null ? (String) editTextItem.value : null);
        CharSequence obj = editTextItem != null ? (String) editTextItem.hint : null;
        // A null hint and an empty hint are treated the same way. View.GONE (8) removes the
        // sub-text from the layout entirely; otherwise View.VISIBLE (0) shows it and it receives
        // the hint text.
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
        // Non-editable and null items get the theme gray colour on the sub-text and theme black on
        // the main text, both resolved from theme attributes. Editable items get colorPrimary on
        // both.
        if (editTextItem == null || !editTextItem.editable) {
            AppCompatTextView appCompatTextView5 = (AppCompatTextView) view.findViewById(ResourceIds.tvSubContent);
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object) context, "context");
            appCompatTextView5.setTextColor(ViewExtensions.getColorFromAttr(context, R.attr.theme_textGray));
            AppCompatTextView appCompatTextView6 = (AppCompatTextView) view.findViewById(ResourceIds.tvContent);
            Context context2 = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object) context2, "context");
            appCompatTextView6.setTextColor(ViewExtensions.getColorFromAttr(context2, R.attr.theme_textBlack));
            // When inputType is set, it replaces the default unchecked-square drawable: its int
            // value goes straight to setImageResource as a resource id.
            if ((editTextItem != null ? editTextItem.inputType : null) == null) {
                appCompatImageView = (AppCompatImageView) view.findViewById(ResourceIds.ivSelected);
                iconRes = R.drawable.ic_not_checkmark_square;
            } else {
                appCompatImageView = (AppCompatImageView) view.findViewById(ResourceIds.ivSelected);
                Integer num = editTextItem.inputType;
                if (num != null) {
                    iconRes = num.intValue();
                } else {
                    // Reached only if the field reads null here after the check above saw a
                    // non-null value; the row then throws instead of binding an icon.
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        } else {
            AppCompatTextView appCompatTextView7 = (AppCompatTextView) view.findViewById(ResourceIds.tvSubContent);
            Context context3 = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object) context3, "context");
            appCompatTextView7.setTextColor(ContextCompat.getColor(context3, R.color.colorPrimary));
            AppCompatTextView appCompatTextView8 = (AppCompatTextView) view.findViewById(ResourceIds.tvContent);
            Context context4 = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object) context4, "context");
            appCompatTextView8.setTextColor(ContextCompat.getColor(context4, R.color.colorPrimary));
            // The same override rule applies to editable items, using maxLength. A null value
            // keeps the checked-square drawable, while a value holding a drawable id replaces it.
            if (editTextItem.maxLength == null) {
                appCompatImageView = (AppCompatImageView) view.findViewById(ResourceIds.ivSelected);
                iconRes = R.drawable.ic_checkmark_square;
            } else {
                appCompatImageView = (AppCompatImageView) view.findViewById(ResourceIds.ivSelected);
                Integer num2 = editTextItem.maxLength;
                if (num2 != null) {
                    iconRes = num2.intValue();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
        // Every branch assigns both appCompatImageView and iconRes, so exactly one icon is set per
        // bind.
        appCompatImageView.setImageResource(iconRes);
        // A new click object is attached on each bind. A recycled row therefore reports the item
        // it currently shows, not the first item it was bound to.
        ViewExtensions.setOnClick(view, new MultiSelectItemClick(this, (EditTextItem) editTextItem));
    }

    @Override
    public BaseViewHolder createContentViewHolder(View view, int viewType) {
        // No views are cached in the holder, because bindContentItem looks each view up by id on
        // every bind.
        return new BaseViewHolder(view);
    }

    @Override
    public int getContentLayoutId() {
        // The layout is inflated for every content row. It must contain tvContent, tvSubContent
        // and ivSelected, or binding fails.
        return R.layout.item_multi_select;
    }

    /**
     * The item list goes to the base adapter, and onItemCallback is stored as given, even when
     * null. The context check runs only after super has already received the context.
     */
    public MultiSelectAdapter(Context context, ArrayList<EditTextItem<?, String>> arrayList, Function1<? super EditTextItem<?, String>, Unit> onItemCallback) {
        super(context, arrayList);
        this.onItemClick = (Function1<EditTextItem<?, String>, Unit>) (Function1) onItemCallback;
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
