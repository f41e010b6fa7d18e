// Stand-in for the maker's iSMAC SDK (vn.com.cyretro.ismaclibrary): one pushed notification.
package vn.com.cyretro.ismaclibrary.notification;

/**
 * A notification's title, sub-content, detail address and force-read flag as plain accessor pairs.
 */
public class NotificationEntity {
    private String title;
    private String subContent;
    private String detailUri;
    private boolean forceRead;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubContent() {
        return subContent;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    public String getDetailUri() {
        return detailUri;
    }

    public void setDetailUri(String detailUri) {
        this.detailUri = detailUri;
    }

    public boolean isForceRead() {
        return forceRead;
    }

    public void setForceRead(boolean forceRead) {
        this.forceRead = forceRead;
    }
}
