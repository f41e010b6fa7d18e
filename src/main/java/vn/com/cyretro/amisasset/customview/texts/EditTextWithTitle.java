/*
 * Wraps an ExtEditText with a title, an underline, an image and a selector view that can cover the
 * field. initView reads the styled attributes once, configures the inner edit text, and hooks in
 * its own watcher and a focus handler that the inner ExtEditText calls. Text changes reach
 * onTextChangedListener through EditTextWithTitleWatcher, focus changes reach
 * onFocusChangedListener through FocusChangedHandler, and selector clicks reach
 * onSelectorClickListener through SelectorClickHandler. All view lookups go through
 * findCachedViewById.
 */
package vn.com.cyretro.amisasset.customview.texts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.ids.ResourceIds;
import app.ui.ids.StyleableIds;

import java.util.HashMap;

import mobile.ui.view.common.extensions.ClickUtils;

import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditTextWithTitle extends LinearLayout {

    public HashMap viewCache;
    public Function0<Unit> onSelectorClickListener;
    public Function1<? super String, Unit> onTextChangedListener;
    public Function1<? super Boolean, Unit> onFocusChangedListener;

    public EditTextWithTitle(Context context) {
        super(context);
        initView(context, null);
    }

    public EditTextWithTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EditTextWithTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Field initialisers run before the constructor body, so this watcher already exists when
     * initView attaches it.
     */
    public TextWatcher textWatcher = new EditTextWithTitleWatcher(this);

    /**
     * Hides the selector but keeps its space, and disables typing. Returns this so calls can be
     * chained.
     */
    public final EditTextWithTitle disableInput() {
        View vETWTCSelector = this.findCachedViewById(ResourceIds.vETWTCSelector);

        vETWTCSelector.setVisibility(View.INVISIBLE);
        this.getEditText().setEnabled(false);
        return this;
    }

    @SuppressLint("CheckResult")
    public final void initView(Context context, AttributeSet attrs) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        LayoutInflater.from(context).inflate(R.layout.view_edit_text_with_title, this);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.EditTextWithTitle, 0, 0);

        // Attribute indexes are 0 text, 1 hint, 5 input type, 4 max length, 6 IME options, 3
        // lines, 2 max lines, 9 underline, 10 image, 7 title and 8 required. An input type or IME
        // option of 0 leaves the edit text's own value.
        this.getEditText().setText(a.getString(0));
        this.getEditText().setHint(a.getString(1));
        int inputType = a.getInt(5, 0);
        if(inputType != 0) {
            this.getEditText().setInputType(inputType);
        }

        // Without the attribute the limit is Integer.MAX_VALUE, so length is in effect unbounded.
        // This array replaces any filters already on the edit text.
        int maxLen = a.getInt(4, Integer.MAX_VALUE);
        getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});

        int imeOptions = a.getInt(6, 0);
        if(imeOptions != 0) {
            this.getEditText().setImeOptions(imeOptions);
        }

        this.getEditText().setLines(a.getInt(3, 1));
        this.getEditText().setMaxLines(a.getInt(2, 1));
        // This watcher is added on top of the one ExtEditText already attached, so every change
        // runs both.
        this.getEditText().addTextChangedListener(textWatcher);

        // ExtEditText's own focus callback still moves the cursor and updates its clear button
        // before it calls this handler.
        this.getExtEditText().onFocusChangedListener = new FocusChangedHandler();

        // INVISIBLE rather than GONE keeps the hidden underline and image occupying their space.
        boolean visible = a.getBoolean(9, false);
        if(visible) {
            this.findCachedViewById(ResourceIds.vETWTLine).setVisibility(View.VISIBLE);
        } else {
            this.findCachedViewById(ResourceIds.vETWTLine).setVisibility(View.INVISIBLE);
        }

        visible = a.getBoolean(10, false);
        if(visible) {
            ((AppCompatImageView) this.findCachedViewById(ResourceIds.ivETWTNav)).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatImageView) this.findCachedViewById(ResourceIds.ivETWTNav)).setVisibility(View.INVISIBLE);
        }

        String str = a.getString(7);
        boolean isRequired = a.getBoolean(8, false);
        // A missing or empty title leaves the title view as inflated.
        boolean isTitleEmpty = str == null || str.length() == 0;
        if(!isTitleEmpty) {
            this.setTitle(str, isRequired);
        }

        View vETWTCSelector = this.findCachedViewById(ResourceIds.vETWTCSelector);

        // The handler reads the listener at click time, so onSelectorClickListener may be set
        // after initView.
        ClickUtils.onClick(vETWTCSelector, new SelectorClickHandler());

        // Recycled only after every attribute read, because a TypedArray must not be read once
        // recycled.
        a.recycle();
    }

    /**
     * Goes through the inner ExtEditText, so this method and getText rely on the layout holding an
     * ExtEditText under that id.
     */
    public final AppCompatEditText getEditText() {
        return this.getExtEditText().getEditText();
    }

    public final ExtEditText getExtEditText() {
        return (ExtEditText) this.findCachedViewById(ResourceIds.edtETWTContent);
    }

    public final String getText() {
        final String str = String.valueOf(this.getEditText().getText());
        return str;
    }


    /**
     * The listener is stored before the views change, so SelectorClickHandler picks it up on the
     * next click.
     */
    public final EditTextWithTitle setOnSelectorClickListener(Function0<Unit> onClickConsumer) {
        Intrinsics.checkParameterIsNotNull(onClickConsumer, "onClickConsumer");
        this.onSelectorClickListener = onClickConsumer;

        View selector = this.findCachedViewById(ResourceIds.vETWTCSelector);

        // with a click listener the selector covers the field and typing is disabled
        if(onClickConsumer == null) {
            final View view2 = selector;
            view2.setVisibility(View.INVISIBLE);
            AppCompatEditText editText = this.getEditText();

            editText.setEnabled(true);
        } else {
            final View view2 = selector;
            view2.setVisibility(View.VISIBLE);
            AppCompatEditText editText = this.getEditText();

            editText.setEnabled(false);
        }

        return this;
    }

    /**
     * Only this view's watcher is removed while setting text, so onTextChangedListener here is not
     * called. ExtEditText's watcher stays attached and still runs. Null and empty text both become
     * an empty string.
     */
    public final EditTextWithTitle setTextSilently(CharSequence text) {
        getEditText().removeTextChangedListener(textWatcher);
        boolean isNullOrEmpty = text == null || text.length() == 0;
        getEditText().setText(isNullOrEmpty ? "" : text);
        getEditText().addTextChangedListener(textWatcher);

        return this;
    }

    /**
     * When the field is required, the title is parsed as HTML with a red asterisk appended, so any
     * markup inside the title is interpreted too. For example, "Name" shows as Name *.
     */
    public final void setTitle(CharSequence title, boolean isRequired) {
        Intrinsics.checkParameterIsNotNull(title, "title");

        if(isRequired) {
            AppCompatTextView view = (AppCompatTextView) this.findCachedViewById(ResourceIds.tvETWTTitle);
            view.setText(androidx.core.text.HtmlCompat.fromHtml(title + "<font color=\"#ff0000\"> *</font>", androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT));
        } else {
            AppCompatTextView view = (AppCompatTextView) this.findCachedViewById(ResourceIds.tvETWTTitle);

            view.setText(title);
        }

    }

    /**
     * Same memoised lookup as in the other views. A null result is stored and then looked up again
     * on later calls.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View findViewById = (View) this.viewCache.get(i);
        if (findViewById == null) {
            findViewById = findViewById(i);
            this.viewCache.put(i, findViewById);
        }
        return findViewById;
    }

    private final class FocusChangedHandler extends Lambda implements Function1 {

        @Override
        public Object invoke(Object obj) {
            // Unboxes the focus flag passed in by ExtEditText's focus callback.
            boolean hasFocus = (Boolean) obj;

            // Gaining focus moves the cursor to the end of the current text.
            if(hasFocus) {
                EditText editText = EditTextWithTitle.this
                        .getEditText();
                editText.setSelection(EditTextWithTitle.this.getEditText().length());
            }
            Function1<? super Boolean, Unit> onFocusChangedListener = EditTextWithTitle.this.onFocusChangedListener;

            if(onFocusChangedListener != null) {
                Unit result = (Unit) onFocusChangedListener.invoke(hasFocus);
            }

            return Unit.INSTANCE;
        }

        FocusChangedHandler() {
            super(1);
        }
    }

    private final class SelectorClickHandler extends Lambda implements Function1 {

        @Override
        public Object invoke(Object obj) {
            // Receives the clicked view. The parameter check throws if it is null.
            View visibility = (View) obj;
            Intrinsics.checkParameterIsNotNull(visibility, "it");
            Function0<Unit> onSelectorClickListener = EditTextWithTitle.this.onSelectorClickListener;

            if(onSelectorClickListener != null) {
                Unit result = (Unit) onSelectorClickListener.invoke();
            }

            return Unit.INSTANCE;
        }

        SelectorClickHandler() {
            super(1);
        }
    }
}
