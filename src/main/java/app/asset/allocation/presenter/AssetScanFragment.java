/*
 * Runs the camera scan in one of two modes chosen by the host: an AuditActivity host gives AUDIT,
 * and any other host gives ALLOC. Each code read arrives in processScannedCode, which hands it on
 * the UI thread to the AllocPresenter. Answers reach the view methods showSuggestion,
 * showSuggestions and showAllocations. ALLOC collects unique assets into this screen's own copy of
 * the criteria and into the scanned list, while AUDIT fills the suggestion list. The scanner is
 * set up after each onResume and stopped on each onPause.
 */
package app.asset.allocation.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.allocation.process.AllocProcessResponse;
import app.allocation.process.AssetItem;
import app.asset.scan.adapter.AuditItemAdapter;
import app.asset.scan.adapter.ScannedItemAdapter;
import app.ui.base.MvpFragment;
import app.ui.ids.ResourceIds;

import h.a.a.a.a.c.scanner.CameraScanner;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ScanClickHandler;
import unnamed.ScannerSetupAction;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.AllocationProcessActivity;
import vn.com.cyretro.amisasset.screen.AuditActivity;
import vn.com.cyretro.amisasset.screen.scanqrassets.qrcodescanners.ScannerView;

/**
 * Scan screen: the camera reads asset codes. In an allocation the found assets are collected and
 * handed on to the allocation screens; in an audit each code is checked at the audit's location.
 */
public final class AssetScanFragment extends MvpFragment implements AllocView {
    public enum ScanType {
        ALLOC,
        AUDIT
    }

    public enum MessageType {
        INFO,
        ERROR
    }

    /**
     * Decided once in onViewCreated. It then steers which list is visible, which presenter call a
     * code triggers and which adapter updateCount counts.
     */
    public ScanType scanType = ScanType.ALLOC;
    /**
     * Set to ERROR by showScanMessage, and back to INFO when a result is accepted or a duplicate
     * is reported.
     */
    public MessageType messageType = MessageType.INFO;
    /**
     * Reset to false, together with the flash icon, by setupScanner.
     */
    public boolean flashOn;
    /**
     * Cleared by stopScanning.
     */
    public boolean isScanning;
    public Disposable disposable;
    /**
     * This screen's own response, seeded from the shared criteria in onViewCreated. Adds and
     * removes made here go to it, not to the shared criteria.
     */
    public AllocProcessResponse processResponse = new AllocProcessResponse();
    /**
     * Built from a new ArrayList copy of summaryItems, so its rows and processResponse are
     * separate lists. Each add or remove must update both, as addScannedItem and removeScannedItem
     * do.
     */
    public ScannedItemAdapter adapter;
    /**
     * Audit rows; starts empty and is filled by showSuggestions and showAllocations.
     */
    public AuditItemAdapter suggestionAdapter;
    /**
     * Last code read, kept so that not-found messages can name it.
     */
    public String lastCode;

    @Override
    public AllocPresenter createPresenter() {
        return new AllocPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan_asset;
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
        return R.string.title_scan_asset;
    }

    @Override
    public void onLeftIconClick() {
        requireHostActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The mode is taken from the host activity before any list is built, since the visibility
        // and count below depend on it.
        if (requireActivity() instanceof AuditActivity) {
            scanType = ScanType.AUDIT;
        }
        AllocProcessResponse criteria = AllocationProcessActivity.searchCriteria;
        if (criteria != null) {
            // Earlier picks are copied in, so they show again and the duplicate check in
            // addScannedItem also covers them.
            processResponse.detailItems.addAll(criteria.detailItems);
            processResponse.summaryItems.addAll(criteria.summaryItems);
        }
        // A remove flag of true deletes the row from both lists; false asks the presenter for the
        // row's detail.
        adapter = new ScannedItemAdapter(requireContext(), new ArrayList<AssetItem>(processResponse.summaryItems), (item, remove) -> {
            if (remove) {
                removeScannedItem(item);
            } else {
                ((AllocPresenter) requirePresenter()).loadDetail(item);
            }
            return Unit.INSTANCE;
        });
        RecyclerView rvSelected = (RecyclerView) findView(ResourceIds.rvSelected);
        rvSelected.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvSelected.setAdapter(adapter);
        // The callback uses suggestionAdapter itself; the field is read when a row is tapped,
        // after the assignment has finished. It drops the row, recounts, and asks the presenter
        // for items by the row's detailId as text, or by null when there is no row.
        suggestionAdapter = new AuditItemAdapter(requireContext(), new ArrayList<AssetItem>(), item -> {
            suggestionAdapter.items.remove(item);
            suggestionAdapter.notifyDataSetChanged();
            updateCount();
            ((AllocPresenter) requirePresenter()).loadItems(item != null ? String.valueOf(item.detailId) : null);
            return Unit.INSTANCE;
        }, (item, confirm, position) -> {
            // Second callback: confirm true goes to AllocSaveHandler and false to
            // AllocDialogHandler, both invoked with true.
            if (confirm) {
                new AllocSaveHandler(this, item).invoke(true);
            } else {
                new AllocDialogHandler(this, item).invoke(true);
            }
            return Unit.INSTANCE;
        });
        RecyclerView rvAsset = (RecyclerView) findView(ResourceIds.rvAsset);
        rvAsset.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvAsset.setAdapter(suggestionAdapter);
        boolean alloc = scanType == ScanType.ALLOC;
        // Only the list of the current mode is visible.
        rvSelected.setVisibility(alloc ? View.VISIBLE : View.GONE);
        rvAsset.setVisibility(alloc ? View.GONE : View.VISIBLE);
        findView(ResourceIds.ivFlash).setOnClickListener(new ScanClickHandler(0, this)::invoke);
        findView(ResourceIds.tvNext).setOnClickListener(new ScanClickHandler(1, this)::invoke);
        findView(ResourceIds.lnEnterCode).setOnClickListener(new ScanDialogLauncher(this)::invoke);
        // Shows the starting count, which in ALLOC mode includes the copied items.
        updateCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // post queues ScannerSetupAction on the scanner view's message queue, so setup runs after
        // onResume has returned rather than inside it.
        findView(ResourceIds.svScanner).post(new ScannerSetupAction(0, this)::invoke);
    }

    @Override
    public void onPause() {
        // Stopping before super.onPause puts the camera into STOP, with no message, each time the
        // screen leaves the foreground.
        stopScanning(false);
        super.onPause();
    }

    /**
     * Stops a camera left from an earlier setup before a new one is made.
     */
    public void setupScanner() {
        stopScanning(false);
        // The flag and the ic_flash_on icon are reset together so they agree after setup.
        flashOn = false;
        ((AppCompatImageView) findView(ResourceIds.ivFlash)).setImageResource(R.drawable.ic_flash_on);
    }

    public void stopScanning(boolean showMessage) {
        ScannerView scannerView = (ScannerView) findView(ResourceIds.svScanner);
        // Either the view or its camera manager can be null, so both are checked before the STOP
        // state is sent.
        if (scannerView != null && scannerView.cameraManager != null) {
            scannerView.cameraManager.updateState(CameraScanner.ScanState.STOP);
        }
        isScanning = false;
        // true also reports lastCode as not found.
        if (showMessage) {
            showScanMessage(this, lastCode);
        }
    }

    /**
     * AllocView's context. requireContext throws IllegalStateException when the fragment is not
     * attached.
     */
    public Context context() {
        return requireContext();
    }

    /**
     * Called from the camera thread for each code read.
     */
    public void processScannedCode(String code) {
        // Runs on the UI thread because the work touches views, dialogs and the presenter.
        requireActivity().runOnUiThread(() -> {
            // Stored first so that any later not-found message names this code.
            lastCode = code;
            // A null or empty code is reported at once, with no presenter call. Otherwise, audit
            // mode looks up the code's allocations and allocation mode searches for items.
            if (code == null || code.length() == 0) {
                showScanMessage(this, code);
            } else if (scanType == ScanType.AUDIT) {
                ((AllocPresenter) requirePresenter()).loadAllocations(code);
            } else {
                ((AllocPresenter) requirePresenter()).searchItems(code);
            }
        });
    }

    public void addScannedItem(AssetItem item) {
        // A scan whose assetId matches an item already held is refused with a warning naming its
        // code; for example, the same code scanned twice adds one row only.
        for (AssetItem scanned : processResponse.summaryItems) {
            if (scanned != null && Intrinsics.areEqual(scanned.assetId, item.assetId)) {
                messageType = MessageType.INFO;
                showWarning(getString(R.string.warning_asset_scanned, item.assetCode), 0);
                return;
            }
        }
        messageType = MessageType.INFO;
        // The entry goes to processResponse and the row to the adapter's separate list, then the
        // count is refreshed.
        processResponse.addEntry(item, null);
        adapter.addItem(item);
        updateCount();
        findView(ResourceIds.rvSelected).post(new ScrollToLastItem(this));
    }

    public void removeScannedItem(AssetItem item) {
        // Removed from both lists, matching the two adds in addScannedItem.
        AllocProcessResponse.removeEntry$default(processResponse, item, true, 0);
        adapter.items.remove(item);
        adapter.notifyDataSetChanged();
        updateCount();
    }

    /**
     * Static, taking the fragment explicitly. It marks the message as an error and shows a
     * NoticeDialog with warning_asset_not_found; a null code appears as an empty string.
     */
    public static void showScanMessage(AssetScanFragment fragment, String code) {
        fragment.messageType = MessageType.ERROR;
        h.a.a.a.a.dialog.NoticeDialog notice = new h.a.a.a.a.dialog.NoticeDialog();
        notice.message = fragment.getString(R.string.warning_asset_not_found, code != null ? code : "");
        notice.showDialog(fragment.getChildFragmentManager());
    }

    /**
     * Counts the list of the current mode; for example, three audit rows fill
     * template_scanned_asset with 3.
     */
    public void updateCount() {
        ((AppCompatTextView) findView(ResourceIds.tvNumberSelectedAsset)).setText(
                getString(R.string.template_scanned_asset, (scanType == ScanType.AUDIT ? suggestionAdapter : adapter).getItemCount()));
    }

    /**
     * Asks the presenter for suggestions for this allocation; refresh true also redraws the audit
     * list at once.
     */
    public void submitAllocation(AssetItem allocation, boolean refresh) {
        ((AllocPresenter) requirePresenter()).loadSuggestions(allocation);
        if (refresh) {
            refresh();
        }
    }

    public void updateAllocation(AssetItem allocation, AssetItem asset) {
        // Forwards only asset, without a redraw.
        submitAllocation(asset, false);
    }

    public void refresh() {
        suggestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAllocations(AssetItem allocation, ArrayList<AssetItem> items) {
        // Replaces every audit row and makes the audit list visible.
        suggestionAdapter.replaceItems(items);
        findView(ResourceIds.rvAsset).setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuggestion(AssetItem item) {
        // null means nothing was found for lastCode; otherwise the asset goes through the
        // duplicate check in addScannedItem.
        if (item == null) {
            showScanMessage(this, lastCode);
        } else {
            addScannedItem(item);
        }
    }

    @Override
    public void showSuggestions(ArrayList<AssetItem> items) {
        // A null or empty result is reported as not found and leaves the rows unchanged.
        if (items == null || items.isEmpty()) {
            showScanMessage(this, lastCode);
            return;
        }
        messageType = MessageType.INFO;
        // Each result is merged by id: a row with the same id is replaced in place and redrawn
        // alone, and a new id is appended. With rows 5 and 8, a result 8 replaces the second row
        // and a result 9 adds a third. The search has no break, so if several rows share an id,
        // the last of them is replaced.
        for (AssetItem item : items) {
            int index = -1;
            for (int i = 0; i < suggestionAdapter.items.size(); i++) {
                AssetItem row = (AssetItem) suggestionAdapter.items.get(i);
                if (row != null && Intrinsics.areEqual(row.id, item.id)) {
                    index = i;
                }
            }
            if (index >= 0) {
                suggestionAdapter.items.set(index, item);
                suggestionAdapter.notifyItemChanged(index);
            } else {
                suggestionAdapter.addItem(item);
            }
        }
        // Recounted once, after the whole batch.
        updateCount();
    }

    @Override
    public void hideLoading() {
        // Hides the loading indicator through the base class's dismissLoading.
        dismissLoading();
    }
}
