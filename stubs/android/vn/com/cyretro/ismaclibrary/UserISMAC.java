// Stand-in for the maker's iSMAC SDK (vn.com.cyretro.ismaclibrary): the user descriptor passed to its calls.
package vn.com.cyretro.ismaclibrary;

public class UserISMAC {
    public final int userId;
    public final int tenantId;
    public final String culture;

    public UserISMAC(int userId, int tenantId, String culture) {
        this.userId = userId;
        this.tenantId = tenantId;
        this.culture = culture;
    }
}
