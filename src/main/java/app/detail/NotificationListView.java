package app.detail;

public interface NotificationListView extends DetailContract {
}
