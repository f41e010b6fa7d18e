/*
 * Titles the fields, with only code and name passing true. Selector fields are wired to picker
 * handlers, and Done and Cancel to SaveClickHandler. The fragment then shows asset's current
 * status and management unit. reloadUnits asks the presenter to restoreUnits, and the type list
 * returns through showUnits, which opens a single-select list. dismissView is the presenter's
 * success path.
 */
package app.unit.picker;

import android.os.Bundle;
import android.view.View;

import app.allocation.process.AssetItem;
import app.allocation.process.AssetType;
import app.select.dialog.SingleSelectDialog;
import app.ui.base.MvpFragment;
import app.ui.ids.ResourceIds;
import app.ui.model.EditTextItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ReloadAction;
import unnamed.SaveClickHandler;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.customview.texts.EditTextWithTitle;

/**
 * Form for an asset found during an audit that is not in the asset list: code, name, type,
 * quantity, status, management unit and notes, sent as an external asset of the audit.
 */
public final class UnitPickerFragment extends MvpFragment implements UnitView {
    /**
     * Starts empty. The pickers write into it, and refreshSelection reads from it.
     */
    public AssetItem asset = new AssetItem();

    @Override
    public UnitPresenterContract createPresenter() {
        return new UnitPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unit_picker;
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.ic_nav_back;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_external_asset;
    }

    @Override
    public void onLeftIconClick() {
        // The back arrow acts like the system back button.
        requireHostActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The true flag goes only to code and name, the two fields that isInputValid requires.
        field(ResourceIds.edtCode).setTitle(getString(R.string.asset_code), true);
        field(ResourceIds.edtName).setTitle(getString(R.string.asset_name), true);
        field(ResourceIds.edtType).setTitle(getString(R.string.asset_type), false);
        field(ResourceIds.edtQuantity).setTitle(getString(R.string.quantity), false);
        field(ResourceIds.edtStatus).setTitle(getString(R.string.status), false);
        field(ResourceIds.edtManagement).setTitle(getString(R.string.unit_management), false);
        field(ResourceIds.edtSpecification).setTitle(getString(R.string.specification), false);
        field(ResourceIds.edtNote).setTitle(getString(R.string.note), false);
        field(ResourceIds.edtType).setOnSelectorClickListener(new ReloadAction(0, this));
        field(ResourceIds.edtStatus).setOnSelectorClickListener(new UnitPickerSetup(this));
        field(ResourceIds.edtManagement).setOnSelectorClickListener(new UnitPickerLauncher(this));
        // Done and Cancel share SaveClickHandler and are told apart by its first argument, 0 or 1.
        findView(ResourceIds.tvDone).setOnClickListener(new SaveClickHandler(0, this)::invoke);
        findView(ResourceIds.tvCancel).setOnClickListener(new SaveClickHandler(1, this)::invoke);
        // Fills status and management from asset before any picker has run.
        refreshSelection();
    }

    private EditTextWithTitle field(int id) {
        return (EditTextWithTitle) findView(id);
    }

    public static boolean isInputValid(UnitPickerFragment fragment) {
        String code = fragment.field(ResourceIds.edtCode).getText();
        String name = fragment.field(ResourceIds.edtName).getText();
        // A missing or whitespace-only code or name shows one warning and returns false; for
        // example, a name of "  " fails after trimming.
        if (code == null || code.trim().length() == 0 || name == null || name.trim().length() == 0) {
            fragment.showWarning(fragment.getString(R.string.warning_required_code_name), 0);
            return false;
        }
        return true;
    }

    /**
     * Shows the asset's status and management unit in their fields.
     */
    public void refreshSelection() {
        // Shows the label of the asset's AuditStatus, or passes null when it has none.
        field(ResourceIds.edtStatus).setTextSilently(asset.getAuditStatus() != null ? getString(asset.getAuditStatus().labelRes) : null);
        field(ResourceIds.edtManagement).setTextSilently(asset.managementUnitName);
    }

    /**
     * Casts requirePresenter to UnitPresenterContract, the type that createPresenter returns.
     */
    public static void reloadUnits(UnitPickerFragment fragment) {
        ((UnitPresenterContract) fragment.requirePresenter()).restoreUnits();
    }

    @Override
    public void showUnits(ArrayList<AssetType> units) {
        ArrayList<EditTextItem<?, String>> items = new ArrayList<>();
        // Null units gives an empty list, and the dialog still opens.
        if (units != null) {
            for (AssetType type : units) {
                // Keeps the AssetType as the row's key so that the selection callback can cast it
                // back.
                items.add(new EditTextItem(type, type.name, false, null, null, null, 60));
            }
        }
        SingleSelectDialog dialog = new SingleSelectDialog();
        dialog.setItems(items);
        // Picking a type stores only its name in asset and shows that name in the type field.
        dialog.selectionCallback = item -> {
            AssetType type = (AssetType) item.key;
            asset.assetTypeName = type.name;
            field(ResourceIds.edtType).setTextSilently(type.name);
            return Unit.INSTANCE;
        };
        dialog.showDialog(getChildFragmentManager());
    }

    @Override
    public void dismissView() {
        // Confirms the save with a message, then leaves the form as back does.
        showSuccess(getString(R.string.saved_external_asset), 0);
        requireHostActivity().onBackPressed();
    }
}
