/*
 * Menu entries for the more screen, each pairing a title string resource with an icon resource.
 * MoreFragment adds some of these constants to its row list and switches on the clicked constant
 * to pick an action.
 */
package app.more.items;

import vn.com.cyretro.amisasset.R;

public enum MoreItem {
    SECURITY(R.string.title_more_security, R.drawable.ic_more_security),
    NOTIFY_FROM_MISA(R.string.title_more_notify_from_misa, R.drawable.ic_more_notify),
    LANGUAGE(R.string.title_more_language, R.drawable.ic_more_language),
    HELP(R.string.title_more_help, R.drawable.ic_more_help),
    RATE(R.string.title_more_rate, R.drawable.ic_more_rate),
    SHARE(R.string.title_more_share, R.drawable.ic_more_share),
    LOGOUT(R.string.more_logout, R.drawable.ic_more_logout);

    public final int titleRes;
    public final int iconRes;

    MoreItem(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
