/*
 * Handles clicks on an allocation detail screen. The caseIndex chosen at construction picks one of
 * six actions, each run against the AllocDetailFragment held in host. Cases 1 to 3 read the
 * employee from the fragment's presenter, then either show a warning when the mobile or email is
 * null or empty, or hand the value to a dialer, an SMS app or an email helper. Case 0 copies that
 * employee into static state on AllocationProcessActivity and opens an AssetScanFragment. Cases 4
 * and 5 flip a boolean on the fragment, then update an arrow's rotation and the asset or
 * suggestion list to match the new value. Any caseIndex outside 0 to 5 throws a
 * NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import app.ui.ids.ResourceIds;
import app.ui.base2.BaseActivity;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.allocation.process.AllocProcessResponse;
import app.allocation.process.AllocatedAssetItem;
import app.allocation.process.AssetItem;
import app.allocation.process.Employee;
import app.allocation.detail.AllocDetailFragment;
import app.allocation.detail.AllocationView;
import app.asset.allocation.presenter.AssetScanFragment;
import app.util.AppUtils;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView;
import vn.com.cyretro.amisasset.screen.AllocationProcessActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetContactClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Picks the branch that invoke runs and is fixed for the life of the instance, so one class
     * can serve several buttons.
     */
    public final int caseIndex;
    /**
     * Untyped reference to the screen. Every case casts it to AllocDetailFragment, so any other
     * type fails with a ClassCastException on the first click, not at construction.
     */
    public final Object host;

    /**
     * Runs the action for caseIndex and returns Unit.INSTANCE when it finishes. The View must be
     * non-null because every case checks it, but no case uses it otherwise.
     */
    @Override
    public final Unit invoke(View obj) {
        boolean z;
        // Stays null throughout. Cases 1 and 2 use it as the fallback value when the presenter has
        // no employee.
        String str = null;
        switch (this.caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // searchCriteria is a static field that may be null. The employee is stored into
                // it only when it exists, through the delegate at index 1 of delegatedProperties.
                AllocProcessResponse allocProcessResponse = AllocationProcessActivity.searchCriteria;
                if (allocProcessResponse != null) {
                    Employee employee = ((AllocationView) ((AllocDetailFragment) this.host).requirePresenter()).getEmployee();
                    allocProcessResponse.employeeDelegate.setValue(AllocProcessResponse.delegatedProperties[1], employee);
                }
                // The employee is fetched again rather than reused, so selectedId is still written
                // even when searchCriteria was null. It becomes null when no employee is loaded.
                Employee employee2 = ((AllocationView) ((AllocDetailFragment) this.host).requirePresenter()).getEmployee();
                AllocationProcessActivity.selectedId = employee2 != null ? employee2.id : null;
                // Both static writes above happen before the scan fragment is created and shown.
                BaseActivity.showFragment$default(((AllocDetailFragment) this.host).requireHostActivity(), new AssetScanFragment(), false, 1, null, 10, null);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Employee employee3 = ((AllocationView) ((AllocDetailFragment) this.host).requirePresenter()).getEmployee();
                String str2 = employee3 != null ? employee3.mobile : str;
                // An empty mobile is handled the same as a missing one: both show the not-mobile
                // warning with argument 0 and start nothing.
                if (str2 == null || str2.length() == 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    AllocDetailFragment allocDetailFragment = (AllocDetailFragment) this.host;
                    String string = allocDetailFragment.getString(R.string.warning_employee_not_mobile);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.warning_employee_not_mobile)");
                    allocDetailFragment.showWarning(string, 0);
                } else {
                    Context requireHostActivity = ((AllocDetailFragment) this.host).requireHostActivity();
                    // The presenter is asked a second time and z is recomputed from that read. z
                    // can only move from false to true here, so the dial intent is built only from
                    // a non-empty number.
                    Employee employee4 = ((AllocationView) ((AllocDetailFragment) this.host).requirePresenter()).getEmployee();
                    String str3 = employee4 != null ? employee4.mobile : null;
                    Intrinsics.checkNotNullParameter(requireHostActivity, "context");
                    if (str3 == null || str3.length() == 0) {
                        z = true;
                    }
                    if (!z) {
                        // For a mobile of 12345 the URI is tel:12345. ACTION_DIAL opens the dialer
                        // with the number filled in; it does not place the call.
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + str3));
                        intent.setFlags(268435456);
                        // resolveActivity returns null when no installed app handles the intent.
                        // In that case startActivity is skipped, which avoids an
                        // ActivityNotFoundException, and the click has no visible effect.
                        if (intent.resolveActivity(requireHostActivity.getPackageManager()) != null) {
                            requireHostActivity.startActivity(intent);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Employee employee5 = ((AllocationView) ((AllocDetailFragment) this.host).requirePresenter()).getEmployee();
                String str4 = employee5 != null ? employee5.email : null;
                // A null or empty email leads to the not-email warning instead of calling
                // sendEmail.
                if (str4 == null || str4.length() == 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    AllocDetailFragment allocDetailFragment2 = (AllocDetailFragment) this.host;
                    String string2 = allocDetailFragment2.getString(R.string.warning_employee_not_email);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.warning_employee_not_email)");
                    allocDetailFragment2.showWarning(string2, 0);
                } else {
                    AppUtils appUtils = AppUtils.INSTANCE;
                    BaseActivity requireHostActivity2 = ((AllocDetailFragment) this.host).requireHostActivity();
                    Employee employee6 = ((AllocationView) ((AllocDetailFragment) this.host).requirePresenter()).getEmployee();
                    // The address comes from a fresh read of the presenter, falling back to the
                    // null str, and the two following arguments are passed as empty strings.
                    appUtils.sendEmail(requireHostActivity2, employee6 != null ? employee6.email : str, "", "", null);
                }
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Employee employee7 = ((AllocationView) ((AllocDetailFragment) this.host).requirePresenter()).getEmployee();
                String str5 = employee7 != null ? employee7.mobile : null;
                if (str5 == null || str5.length() == 0) {
                    z = true;
                } else {
                    z = false;
                }
                // Case 3 applies the same empty-mobile rule as case 1 but opens a text message
                // instead of the dialer.
                if (z) {
                    AllocDetailFragment allocDetailFragment3 = (AllocDetailFragment) this.host;
                    String string3 = allocDetailFragment3.getString(R.string.warning_employee_not_mobile);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.warning_employee_not_mobile)");
                    allocDetailFragment3.showWarning(string3, 0);
                } else {
                    Context requireHostActivity3 = ((AllocDetailFragment) this.host).requireHostActivity();
                    Employee employee8 = ((AllocationView) ((AllocDetailFragment) this.host).requirePresenter()).getEmployee();
                    String str6 = employee8 != null ? employee8.mobile : null;
                    Intrinsics.checkNotNullParameter(requireHostActivity3, "context");
                    if (str6 == null || str6.length() == 0) {
                        z = true;
                    }
                    if (!z) {
                        // An smsto: URI with ACTION_SENDTO targets messaging apps. sms_body is set
                        // to an empty string, so the composer opens with no text.
                        Uri parse = Uri.parse("smsto:" + str6);
                        Intent intent2 = new Intent("android.intent.action.SENDTO", parse);
                        intent2.putExtra("sms_body", "");
                        intent2.setFlags(268435456);
                        if (intent2.resolveActivity(requireHostActivity3.getPackageManager()) != null) {
                            requireHostActivity3.startActivity(intent2);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AllocDetailFragment allocDetailFragment4 = (AllocDetailFragment) this.host;
                // The flag is flipped first, and both the rotation and the visibility below read
                // the new value.
                allocDetailFragment4.isSuggestionLoaded = !allocDetailFragment4.isSuggestionLoaded;
                AppCompatImageView appCompatImageView = (AppCompatImageView) allocDetailFragment4.findView(ResourceIds.ivExpand);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivExpand");
                // The arrow sits at 0 degrees when the list is shown and 180 when it is hidden.
                // animate() moves to that absolute angle, so repeated clicks alternate between the
                // two rather than adding up.
                appCompatImageView.animate().rotation(!((AllocDetailFragment) this.host).isSuggestionLoaded ? 180.0f : 0.0f);
                AllocDetailFragment allocDetailFragment5 = (AllocDetailFragment) this.host;
                if (allocDetailFragment5.isSuggestionLoaded) {
                    ExtRecyclerView<AssetItem, BaseViewHolder> extRecyclerView = allocDetailFragment5.rvAsset;
                    // rvAsset must be assigned before this click. If it is null, an
                    // UninitializedPropertyAccessException naming rvAsset is thrown after the flag
                    // and the rotation have already changed.
                    if (extRecyclerView != null) {
                        extRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rvAsset");
                        throw null;
                    }
                } else {
                    ExtRecyclerView<AssetItem, BaseViewHolder> extRecyclerView2 = allocDetailFragment5.rvAsset;
                    if (extRecyclerView2 != null) {
                        extRecyclerView2.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rvAsset");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AllocDetailFragment allocDetailFragment6 = (AllocDetailFragment) this.host;
                // After the flip, every non-null item gets the opposite of isMultiSelect. Going
                // from false to true clears all selections, and going back to false selects them
                // all; null items are skipped.
                allocDetailFragment6.isMultiSelect = !allocDetailFragment6.isMultiSelect;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) allocDetailFragment6.findView(ResourceIds.ivExpandSuggestion);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivExpandSuggestion");
                appCompatImageView2.animate().rotation(!((AllocDetailFragment) this.host).isMultiSelect ? 180.0f : 0.0f);
                AllocDetailFragment allocDetailFragment7 = (AllocDetailFragment) this.host;
                BaseRecyclerAdapter baseRecyclerAdapter = allocDetailFragment7.assetSuggestionAdapter;
                // A null assetSuggestionAdapter throws an UninitializedPropertyAccessException,
                // leaving the flag and the arrow already changed.
                if (baseRecyclerAdapter != null) {
                    Iterator it = baseRecyclerAdapter.items.iterator();
                    while (it.hasNext()) {
                        AllocatedAssetItem next = (AllocatedAssetItem) it.next();
                        if (next != null) {
                            next.isSelected = !allocDetailFragment7.isMultiSelect;
                        }
                    }
                    RecyclerView.Adapter adapter = allocDetailFragment7.assetSuggestionAdapter;
                    if (adapter != null) {
                        // Redraws every row, because isSelected was set directly on the items
                        // without any per-item notification.
                        adapter.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("assetSuggestionAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("assetSuggestionAdapter");
                    throw null;
                }
                return Unit.INSTANCE;
            default:
                // Any other caseIndex throws a NullPointerException.
                throw null;
        }
    }

    public AssetContactClickHandler(int i, Object obj) {
        // super(1) records an arity of one, matching the single View argument.
        super(1);
        this.caseIndex = i;
        this.host = obj;
    }
}
