/*
 * Provides an edit text with a clear button, configured from styled attributes in initView. The
 * focus listener and ExtEditTextWatcher both call setVisibleButtonClear, so the button follows
 * focus and text, and hideClearButton stops all such updates. Text and focus changes go to the
 * optional onTextChangedListener and onFocusChangedListener. The clear button empties the field,
 * calls onClearListener and brings the keyboard back.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.ui.ids.ResourceIds;
import app.ui.ids.StyleableIds;
import app.util.ShowKeyboardRunnable;

import java.util.HashMap;

import mobile.ui.view.common.extensions.ClickUtils;

import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExtEditText extends LinearLayout {

    public HashMap viewCache;
    public Function0<Unit> onClearListener;
    public boolean hideClearButton;
    /**
     * Initialised before the constructor body runs, so initView can attach it.
     */
    public TextWatcher textWatcher = new ExtEditTextWatcher(this);
    public Function1<? super String, Unit> onTextChangedListener;
    public Function1<? super Boolean, Unit> onFocusChangedListener;

    public ExtEditText(Context context) {
        super(context);
        initView(context, null);
    }

    public ExtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ExtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Detaching the watcher means neither onTextChangedListener nor the clear-button update runs
     * for this change. Null or empty text becomes an empty string.
     */
    public final ExtEditText setTextSilently(String text) {

        final ExtEditText self = this;
        self.getEditText().removeTextChangedListener(self.textWatcher);
        self.getEditText().setText(text == null || text.length() == 0 ? "" : text);
        self.getEditText().addTextChangedListener(self.textWatcher);

        return this;
    }

    @SuppressLint("CheckResult")
    public final void initView(Context context, AttributeSet attrs) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        LayoutInflater.from(context).inflate(R.layout.view_ext_edit_text, this);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.ExtEditText, 0, 0);


        getEditText().setText(a.getString(0));


        // Index 7 selects the text appearance and falls back to R.style.TextNormal.
        getEditText().setTextAppearance(context,
                a.getResourceId(7, R.style.TextNormal));


        // Read during initView, before any focus or text event can reach setVisibleButtonClear.
        this.hideClearButton = a.getBoolean(8, false);

        getEditText().setHint(a.getString(1));


        // Input type, max length, IME options and line counts use indexes 5, 4, 6, 3 and 2, and a
        // 0 input type or IME option keeps the defaults.
        int inputType = a.getInt(5, 0);

        if(inputType != 0) {
            getEditText().setInputType(inputType);
        }

        int maxLen = a.getInt(4, Integer.MAX_VALUE);
        getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});

        int imeOptions = a.getInt(6, 0);

        if(imeOptions != 0) {
            getEditText().setImeOptions(imeOptions);
        }

        getEditText().setLines(a.getInt(3, 1));
        getEditText().setMaxLines(a.getInt(2, 1));
        getEditText().addTextChangedListener(textWatcher);

        getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean flag) {

                // Gaining focus moves the cursor to the end. Because the clear button follows the
                // flag, losing focus hides it.
                if(flag) {
                    EditText editText = getEditText();

                    editText.setSelection(getEditText().length());
                }

                setVisibleButtonClear(flag);
                Function1<? super Boolean, Unit> onFocusChangedListener = ExtEditText.this.onFocusChangedListener;

                if(onFocusChangedListener != null) {
                    Unit result = (Unit) onFocusChangedListener.invoke(flag);
                }
            }
        });

        AppCompatImageView view = (AppCompatImageView) this.findCachedViewById(ResourceIds.ivExtEditTextClear);

        // The handler keeps the context for the keyboard runnable it posts after clearing.
        ClickUtils.onClick(view, new ClearButtonHandler(context));
        a.recycle();
    }

    public final AppCompatEditText getEditText() {
        return (AppCompatEditText) this.findCachedViewById(ResourceIds.etExtEditText);
    }

    public final String getText() {
        final String _text = String.valueOf(this.getEditText().getText());
        return _text;
    }

    /**
     * The button shows only when not suppressed, isVisible is true and the text is non-empty. For
     * example, focused with "ab" shows it, while focused with "" or unfocused hides it with GONE.
     * With hideClearButton set, the button keeps its inflated visibility.
     */
    public final void setVisibleButtonClear(boolean isVisible) {
        if(this.hideClearButton) {
            return;
        }
        boolean visible = isVisible && (String.valueOf(getEditText().getText()).length() > 0);
        ImageView view = (ImageView) this.findCachedViewById(ResourceIds.ivExtEditTextClear);

        view.setVisibility((visible) ? View.VISIBLE : View.GONE);
    }

    /**
     * Memoised view lookup. A null result is stored and then looked up again on later calls.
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

    private final class ClearButtonHandler extends Lambda implements Function1 {

        private final Context context;

        @Override
        public Object invoke(Object obj) {
            View visibility = (View) obj;
            Intrinsics.checkParameterIsNotNull(visibility, "it");
            // This setText is not silent, so ExtEditTextWatcher reports "" to
            // onTextChangedListener and hides the button before onClearListener runs.
            getEditText().setText((CharSequence) "");
            Function0<Unit> onClearListener = ExtEditText.this.onClearListener;

            if(onClearListener != null) {
                Unit result = (Unit) onClearListener.invoke();
            }

            EditText editText = ExtEditText.this
                    .getEditText();
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(editText, "textView");
            // reopen the keyboard on the cleared field
            editText.post(new ShowKeyboardRunnable(editText, context));

            return Unit.INSTANCE;
        }

        ClearButtonHandler(Context context) {
            super(1);
            this.context = context;
        }
    }
}
