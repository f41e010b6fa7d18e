/*
 * Buttons of the asset scan screen, with owner cast to AssetScanFragment. Mode 0 toggles the torch
 * and swaps the flash icon. Mode 1 finishes an allocation scan that has at least one scanned item.
 * It empties and refills the detail and summary lists of the static
 * AllocationProcessActivity.searchCriteria from the fragment's processResponse, posts a
 * ScreenChangedEvent, and opens AllocationInputFragment, or AllocAssetFragment when
 * ButtonClickHandler set pendingReturn. Any other scan type adds AfterAuditFragment instead. The
 * two static fields, searchCriteria and pendingReturn, are the state this class shares with the
 * allocation screens.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.AllocationProcessActivity;
import vn.com.cyretro.amisasset.screen.scanqrassets.qrcodescanners.ScannerView;

import allocation.process.AllocAssetFragment;
import app.asset.allocation.detail.AllocationInputFragment;
import app.data.event.ScreenChangedEvent;
import app.allocation.process.AllocProcessResponse;
import app.allocation.process.AssetItem;
import app.asset.allocation.presenter.AssetScanFragment;
import app.audit.afteraudit.AfterAuditFragment;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.base2.BaseActivity;
import app.ui.ids.ResourceIds;

/**
 * Scan button click handlers
 */
public final class ScanClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {

  public final int mode;

  public final Object owner;

  public ScanClickHandler(int mode, Object owner) {
    super(1);
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final kotlin.Unit invoke(View it) {
    switch (mode) {
      case 0: {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ((AssetScanFragment) owner).flashOn = !((AssetScanFragment) owner).flashOn;
        // flashOn has just been flipped, so it holds the new state: ic_flash_off is shown while
        // the torch is lit, and ic_flash_on while it is off.
        if (((AssetScanFragment) owner).flashOn) {
          ((AppCompatImageView) ((AssetScanFragment) owner).findView(ResourceIds.ivFlash)).setImageResource(R.drawable.ic_flash_off);
          {
            ScannerView scannerView = (ScannerView) ((AssetScanFragment) owner).findView(ResourceIds.svScanner);

            scannerView.setTorch(true);
            return kotlin.Unit.INSTANCE;
          }
        }
        {
          ScannerView scannerView = (ScannerView) ((AssetScanFragment) owner).findView(ResourceIds.svScanner);

          scannerView.setTorch(false);
          ((AppCompatImageView) ((AssetScanFragment) owner).findView(ResourceIds.ivFlash)).setImageResource(R.drawable.ic_flash_on);
          return kotlin.Unit.INSTANCE;
        }
      }
      case 1: {
        Intrinsics.checkParameterIsNotNull(it, "it");

        // For any scan type other than ALLOC, the else branch adds AfterAuditFragment without
        // checking the item count.
        if (((AssetScanFragment) owner).scanType == AssetScanFragment.ScanType.ALLOC) {
          BaseRecyclerAdapter baseRecyclerAdapter = ((AssetScanFragment) owner).adapter;

          // An adapter that has not been assigned throws UninitializedPropertyAccessException
          // here.
          if (baseRecyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
          }

          // With zero scanned items an ALLOC click does nothing: the shared state is untouched and
          // no screen opens.
          if (baseRecyclerAdapter.getItemCount() > 0) {
            {
              AssetScanFragment fragment = (AssetScanFragment) owner;
              // Opened from the footer (OtherActivity) no allocation is under way yet: the scanned
              // assets start one.
              if (AllocationProcessActivity.searchCriteria == null) AllocationProcessActivity.searchCriteria = new AllocProcessResponse();

              {
                AllocProcessResponse response = AllocationProcessActivity.searchCriteria;

                if (response != null) {
                  {
                    ArrayList<AssetItem> items = response.detailItems;

                    if (items != null) {
                      // The lists are cleared in place rather than replaced, so any holder of
                      // these list objects sees the new contents. Clearing before the addAll below
                      // means that 3 old items followed by 2 scanned ones leave 2, not 5.
                      items.clear();
                    }
                  }
                }

                response = AllocationProcessActivity.searchCriteria;

                if (response != null) {
                  {
                    ArrayList<AssetItem> groupedItems = response.summaryItems;

                    if (groupedItems != null) {
                      groupedItems.clear();
                    }
                  }
                }

                {
                  // When the fragment has no processResponse, or a list is null on either side,
                  // that copy is skipped and the shared list stays empty after the clear.
                  AllocProcessResponse processResponse = fragment.processResponse;

                  if (processResponse != null) {
                    {
                      ArrayList<AssetItem> items = processResponse.detailItems;

                      if (items != null) {
                        response = AllocationProcessActivity.searchCriteria;

                        if (response != null) {
                          {
                            ArrayList<AssetItem> targetItems = response.detailItems;

                            if (targetItems != null) {
                              // addAll copies references, so the shared lists and the fragment's
                              // response hold the same AssetItem objects.
                              targetItems.addAll(items);
                            }
                          }
                        }
                      }
                    }
                  }
                }

                {
                  AllocProcessResponse processResponse = fragment.processResponse;

                  if (processResponse != null) {
                    {
                      ArrayList<AssetItem> groupedItems = processResponse.summaryItems;

                      if (groupedItems != null) {
                        response = AllocationProcessActivity.searchCriteria;

                        if (response != null) {
                          {
                            ArrayList<AssetItem> targetGroupedItems = response.summaryItems;

                            if (targetGroupedItems != null) {
                              targetGroupedItems.addAll(groupedItems);
                            }
                          }
                        }
                      }
                    }
                  }
                }

                {
                  // The event carries the scan fragment's class name and is posted on the default
                  // EventBus before navigation starts.
                  org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
                  String name = ((AssetScanFragment) owner).getClass().getName();

                  Intrinsics.checkExpressionValueIsNotNull(name, "this::class.java.name");
                  eventBus.post(new ScreenChangedEvent(name));
                }
              }
            }

            // pendingReturn is set by ButtonClickHandler mode 3, the scan button on
            // AllocAssetFragment.
            if (!AllocationProcessActivity.pendingReturn) {
              BaseActivity.showFragment(((AssetScanFragment) owner).requireHostActivity(), new AllocationInputFragment(), false, 1, null, 10, null);
            } else {
              BaseActivity.showFragment(((AssetScanFragment) owner).requireHostActivity(), new AllocAssetFragment(), false, 1, null, 10, null);

              // The flag is cleared after use, so later scans go to AllocationInputFragment again.
              AllocationProcessActivity.pendingReturn = false;
            }
          }
        } else
          BaseActivity.addFragment(((AssetScanFragment) owner).requireHostActivity(), new AfterAuditFragment(), false, 0, null, 14, null);

        return kotlin.Unit.INSTANCE;
      }
      default:
        throw null;
    }
  }
}
