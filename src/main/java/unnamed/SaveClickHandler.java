/*
 * Save and back buttons of the unit picker form, with owner cast to UnitPickerFragment. Mode 0,
 * when isInputValid passes, copies the form's code, name, quantity, specification and note into
 * the fragment's asset, along with the audit and location IDs from AuditActivity's static fields.
 * Unless the asset is already saved, it also recomputes the asset's four status flags from its
 * audit status. It then passes the asset to the presenter's loadUnits. Mode 1 just goes back.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.amisasset.customview.texts.EditTextWithTitle;
import vn.com.cyretro.amisasset.screen.AuditActivity;

import app.allocation.process.AssetItem;
import app.audit.model.AuditStatus;
import app.ui.ids.ResourceIds;
import app.unit.picker.UnitPickerFragment;

/**
 * Save asset click handler
 */
public final class SaveClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {

  public final int mode;

  public final Object owner;

  public SaveClickHandler(int mode, Object owner) {
    super(1);
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final kotlin.Unit invoke(View it) {
    switch (mode) {
      case 0: {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");

        // When validation fails nothing is copied and loadUnits is not called.
        if (UnitPickerFragment.isInputValid(((UnitPickerFragment) owner))) {
          {
            UnitPickerFragment fragment = (UnitPickerFragment) owner;

            {
              AssetItem data = fragment.asset;

              // A null asset skips all copying, but the loadUnits call below still runs and
              // receives null.
              if (data != null) {
                // With no current audit or location in AuditActivity, the IDs and location name
                // are overwritten with null rather than kept.
                data.auditId = AuditActivity.auditData != null ? AuditActivity.auditData.auditId : null;
                data.code = ((EditTextWithTitle) ((UnitPickerFragment) owner).findView(ResourceIds.edtCode)).getText();
                data.name = ((EditTextWithTitle) ((UnitPickerFragment) owner).findView(ResourceIds.edtName)).getText();
                // toIntOrNull turns "12" into 12, while "", "abc" or "1.5" all become null.
                data.quantity = kotlin.text.StringsKt.toIntOrNull(((EditTextWithTitle) ((UnitPickerFragment) owner).findView(ResourceIds.edtQuantity)).getText());
                data.locationId = AuditActivity.locationData != null ? AuditActivity.locationData.locationId : null;
                data.locationName = AuditActivity.locationData != null ? AuditActivity.locationData.locationName : null;
                data.specification = ((EditTextWithTitle) ((UnitPickerFragment) owner).findView(ResourceIds.edtSpecification)).getText();
                data.note = ((EditTextWithTitle) ((UnitPickerFragment) owner).findView(ResourceIds.edtNote)).getText();

                // Set status
                // 1. Reset status
                if (!kotlin.jvm.internal.Intrinsics.areEqual(data.isSaved(), Boolean.TRUE)) {
                  // Reached when isSaved() is null or false; a saved asset keeps its flags. All
                  // four flags are zeroed first, so at most one ends up as 1.
                  data.statusFlag1 = 0;
                  data.statusFlag0 = 0;
                  data.statusFlag2 = 0;
                  data.statusFlag3 = 0;

                  // 2. Set status
                  {
                    // Ordinal 0 sets statusFlag0, 1 sets statusFlag1, and so on up to 3. A null
                    // status, or an ordinal above 3, leaves all four flags at 0.
                    AuditStatus status = data.getAuditStatus();

                    if (status != null) {
                      switch (status.ordinal()) {
                        case 0: {
                          data.statusFlag0 = 1;
                          break;
                        }
                        case 1: {
                          data.statusFlag1 = 1;
                          break;
                        }
                        case 2: {
                          data.statusFlag2 = 1;
                          break;
                        }
                        case 3: {
                          data.statusFlag3 = 1;
                          break;
                        }
                      }
                    }
                  }
                }
              }
            }
            ((app.unit.picker.UnitPresenterContract) fragment.requirePresenter()).loadUnits(((UnitPickerFragment) owner).asset);
          }
        }

        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        ((UnitPickerFragment) owner).requireHostActivity().onBackPressed();
        return kotlin.Unit.INSTANCE;
      }
      default:
        throw null;
    }
  }
}
