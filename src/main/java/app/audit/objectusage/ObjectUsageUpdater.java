/*
 * Applies a picked usage target to the edited asset. The JSON string is parsed as an Employee when
 * the flag is true, and as an AllocationObject otherwise. A parsed employee clears the asset's
 * allocation object and sets the employee, while a parsed object clears the employee and sets the
 * object, so this call never leaves both set. The chosen entry's name or code is then shown in the
 * usage text view.
 */
package app.audit.objectusage;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.allocation.process.AllocationObject;
import app.allocation.process.AssetItem;
import app.allocation.process.Employee;
import app.ui.ids.ResourceIds;

import com.google.gson.GsonBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ObjectUsageUpdater extends Lambda<Unit> implements Function2<String, Boolean, Unit> {

    public final ObjectUsageEditor editor;

    @Override
    public Unit invoke(String str, Boolean z) {
        String usageText;
        String json = str;
        // The changed flag is set before parsing, so even an empty or unparseable string marks the
        // screen changed.
        editor.fragment.changed = true;
        if (z.booleanValue()) {
            Object parsedEmployee = null;
            // Null or empty input and any parse exception all leave the result null. Lenient
            // parsing accepts looser JSON.
            if (!(json == null || json.length() == 0)) {
                try {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.setLenient();
                    parsedEmployee = gsonBuilder.create().fromJson(json, Employee.class);
                } catch (Exception ignored) {
                }
            }
            Employee employee = (Employee) parsedEmployee;
            if (employee != null) {
                AssetItem assetItem = editor.fragment.asset;
                if (assetItem != null) {
                    assetItem.allocationDelegate.setValue(AssetItem.$$delegatedProperties[10], null);
                }
                AssetItem assetItem2 = editor.fragment.asset;
                if (assetItem2 != null) {
                    assetItem2.employeeDelegate.setValue(AssetItem.$$delegatedProperties[8], employee);
                }
                usageText = employee.name;
            } else {
                // When parsing yields nothing, the asset is left as it was, but the text view is
                // still cleared below.
                usageText = null;
            }
        } else {
            Object parsedObject = null;
            if (!(json == null || json.length() == 0)) {
                try {
                    GsonBuilder gsonBuilder2 = new GsonBuilder();
                    gsonBuilder2.setLenient();
                    parsedObject = gsonBuilder2.create().fromJson(json, AllocationObject.class);
                } catch (Exception ignored) {
                }
            }
            AllocationObject allocationObject = (AllocationObject) parsedObject;
            if (allocationObject != null) {
                AssetItem assetItem3 = editor.fragment.asset;
                if (assetItem3 != null) {
                    assetItem3.setEmployee(null);
                }
                AssetItem assetItem4 = editor.fragment.asset;
                if (assetItem4 != null) {
                    assetItem4.allocationDelegate.setValue(AssetItem.$$delegatedProperties[10], allocationObject);
                }
                // Objects are shown by code and employees by name.
                usageText = allocationObject.code;
            } else {
                usageText = null;
            }
        }
        TextView textView = (TextView) ((AppCompatTextView) editor.fragment.findView(ResourceIds.tvObjectUsage));
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvObjectUsage");
        // The text is written even when null, which clears any earlier choice from the display.
        textView.setText(usageText);
        return Unit.INSTANCE;
    }

    public ObjectUsageUpdater(ObjectUsageEditor objectUsageEditor) {
        super(2);
        this.editor = objectUsageEditor;
    }

}
