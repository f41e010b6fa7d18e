/*
 * View contract adding one callback that receives a NotificationList.
 */
package app.detail;

import app.allocation.process.NotificationList;

public interface NotificationListView extends DetailContract {
    void showNotifications(NotificationList list);
}
