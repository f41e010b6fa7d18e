// Stand-in for the maker's iSMAC SDK (vn.com.cyretro.ismaclibrary): the screen a tapped notification opens; shows its title.
package vn.com.cyretro.ismaclibrary.notification;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class NotificationDetail extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("TITLE"));
        setContentView(title);
    }
}
