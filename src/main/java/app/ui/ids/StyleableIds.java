package app.ui.ids;

import vn.com.cyretro.amisasset.R;

/**
 * Attribute sets of the custom views, in the order their index reads expect (see res/values/attrs.xml).
 */
public final class StyleableIds {
    public static final int[] InputCodeView = R.styleable.InputCodeView;
    public static final int[] FooterItemView = R.styleable.FooterItemView;
    public static final int[] AvatarView = R.styleable.AvatarView;
    public static final int[] ProcessView = R.styleable.ProcessView;
    public static final int[] EditTextWithTitle = R.styleable.EditTextWithTitle;
    public static final int[] ExtEditText = R.styleable.ExtEditText;
    public static final int[] ExtRecyclerView = R.styleable.ExtRecyclerView;

    private StyleableIds() {
    }
}
