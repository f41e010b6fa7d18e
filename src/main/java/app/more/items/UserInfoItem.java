/*
 * Row wrapping the cached user info; userInfo may be null.
 */
package app.more.items;

import app.allocation.process.AppInfo;

public final class UserInfoItem {
    public final AppInfo userInfo;

    public UserInfoItem(AppInfo userInfo) {
        this.userInfo = userInfo;
    }
}
