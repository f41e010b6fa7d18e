/*
 * Keeps audit and location data in static fields shared with the screen's fragments and carries
 * them across process death as JSON in the saved state. Restoring happens before the base onCreate
 * so the data is in place when the base class rebuilds the screen, and onDestroy clears both
 * fields.
 */
package vn.com.cyretro.amisasset.screen;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;

import app.allocation.process.AuditResponse;
import app.util2.FormatUtils;

import com.google.gson.GsonBuilder;

public final class AuditActivity extends OtherActivity {

    public static AuditResponse auditData;

    public static AuditResponse locationData;

    //region =================== Override Methods ===================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bundle is read only when auditData is null, as after the process was killed; if the
        // statics survived, they are kept and the saved copies are ignored.
        if (auditData == null){
            if (savedInstanceState != null) {
                Log.e("okhttp","onCreate savedInstanceState");
                String strAudit = savedInstanceState.getString("KEY_DATA_AUDIT");
                AuditResponse audit = null;
                if (strAudit!= null && !strAudit.isEmpty()){
                    try{
                        GsonBuilder gs = new GsonBuilder();
                        gs.setLenient();
                        // Parsing is lenient; an empty, missing or unparseable string leaves the
                        // field null instead of failing creation.
                        audit = gs.create().fromJson(strAudit, AuditResponse.class);
                    }catch (Exception ignored){}
                }
                auditData = audit;
                String strLocation = savedInstanceState.getString("KEY_DATA_LOCATION");
                AuditResponse location = null;
                if (strLocation!= null && !strLocation.isEmpty()){
                    try{
                        GsonBuilder gs = new GsonBuilder();
                        gs.setLenient();
                        location = gs.create().fromJson(strLocation, AuditResponse.class);
                    }catch (Exception ignored){}
                }
                locationData = location;
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        auditData = null;
        locationData = null;
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.e("okhttp","onSaveInstanceState");
        // Both values are written on every save, so a recreated activity can restore them even
        // though the statics were lost.
        outState.putString("KEY_DATA_AUDIT", FormatUtils.toJson(auditData));
        outState.putString("KEY_DATA_LOCATION", FormatUtils.toJson(locationData));
        super.onSaveInstanceState(outState);
    }

    //endregion
}
