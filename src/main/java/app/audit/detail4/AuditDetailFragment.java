/*
 * Shows one audit's locations split into three lists by audit status, and routes taps either to a
 * nested detail screen or to the asset scan screen. onViewCreated reads the parent audit and
 * optional child location from the JSON arguments, sets the title and builds one adapter per group
 * over the fragment's own lists. onResume hides the group titles, clears the lists and asks the
 * presenter to load items; the presenter's callback then hands the result to showItems, which
 * sorts it into the lists and shows a title only for groups that have items. Taps come back
 * through function references to showAuditAction.
 */
package app.audit.detail4;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.allocation.process.AuditResponse;
import app.asset.allocation.presenter.AssetScanFragment;
import audit.adapter.AuditAdapter;
import app.audit.model.AuditGroupType;
import app.auth.Presenter;
import app.toast.decor.VerticalSpaceDecoration;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.base.MvpFragment;
import app.ui.base2.BaseActivity;
import app.ui.ids.ResourceIds;
import app.util2.FormatUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.AuditActivity;
import vn.com.cyretro.amisasset.screen.OtherActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class AuditDetailFragment extends MvpFragment implements AuditListView {
    /**
     * Builds the argument bundle for a new instance; the keys it writes are the ones onViewCreated
     * reads back.
     */
    public static final AuditArgsFactory argsFactory = new AuditArgsFactory(null);
    /**
     * Raw map from view id to View, filled lazily by findView and emptied in onDestroyView so
     * views of a destroyed layout are not handed out again.
     */
    public HashMap viewCache;
    /**
     * Adapter for the audited group; it is assigned in onViewCreated and reads auditedItems
     * directly, so showItems changes that list in place and only has to notify the adapter.
     */
    public AuditAdapter auditedAdapter;
    /**
     * Final list shared with auditedAdapter; it is cleared and refilled, never replaced, so the
     * adapter keeps pointing at live data.
     */
    public final ArrayList<AuditResponse> auditedItems = new ArrayList<>();
    /**
     * Child location this screen is narrowed to, or null for the audit's top level; its locationId
     * is sent to the presenter and its locationName is the preferred title.
     */
    public AuditResponse childAudit;
    /**
     * Parent audit decoded from KEY_DATA; its auditId drives loading, and it is passed unchanged
     * to nested screens and to the scan screen.
     */
    public AuditResponse currentAudit;
    public AuditAdapter inAuditAdapter;
    /**
     * Final list behind inAuditAdapter, refilled in place by showItems like the other two group
     * lists.
     */
    public final ArrayList<AuditResponse> inAuditItems = new ArrayList<>();
    public AuditAdapter nonAuditAdapter;
    /**
     * Final list behind nonAuditAdapter, refilled in place by showItems.
     */
    public final ArrayList<AuditResponse> nonAuditItems = new ArrayList<>();

    /**
     * Holds the single static factory used as argsFactory; its constructor takes a marker and does
     * nothing with it.
     */
    public static final class AuditArgsFactory {
        public AuditArgsFactory(DefaultConstructorMarker marker) {
        }

        /**
         * Serialises the parent audit to JSON under KEY_DATA and the child location under
         * KEY_CHILD, so both survive as strings in the fragment arguments.
         */
        public final Bundle createArguments(AuditResponse auditResponse, AuditResponse auditResponse2) {
            return androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair<>("KEY_DATA", FormatUtils.toJson(auditResponse)), new Pair<>("KEY_CHILD", FormatUtils.toJson(auditResponse2))});
        }
    }

    /**
     * Handles a tap on any of the three lists; a null fragment throws a NullPointerException at
     * once. An item whose parent flag is not true, including a null item or an unset flag, opens
     * the scan screen; a parent item opens a nested detail screen only when it has a nonzero
     * quantity.
     */
    public static final void showAuditAction(AuditDetailFragment auditDetailFragment, AuditResponse auditResponse) {
        if (auditDetailFragment == null) {
            throw null;
        }
        // The comparison is against Boolean true, so both false and null take the scan branch.
        if (!Intrinsics.areEqual((Object) (auditResponse != null ? (Boolean) auditResponse.isParentLazy.getValue(AuditResponse.delegatedProperties[0]) : null), (Object) true)) {
            // The scan screen gets its data through these static fields rather than through the
            // intent, so they must be set before start is called.
            AuditActivity.auditData = auditDetailFragment.currentAudit;
            AuditActivity.locationData = auditResponse;
            OtherActivity.Launcher builder = OtherActivity.newBuilder((Context) auditDetailFragment.requireHostActivity());
            builder.withActivity(AuditActivity.class);
            builder.start(AssetScanFragment.class);
        } else {
            // A null quantity counts as 0, so a parent with no quantity does nothing; for example
            // quantity 3 opens a nested screen and quantity 0 is ignored.
            Integer quantity = auditResponse.quantity;
            if ((quantity != null ? quantity.intValue() : 0) != 0) {
                BaseActivity hostActivity = auditDetailFragment.requireHostActivity();
                AuditResponse currentAudit = auditDetailFragment.currentAudit;
                // The nested screen keeps the same parent audit and takes the tapped item as its
                // child, so its load asks for that item's child locations.
                Fragment fragment = new AuditDetailFragment();
                fragment.setArguments(argsFactory.createArguments(currentAudit, auditResponse));
                BaseActivity.addFragment(hostActivity, fragment, false, 0, null, 14, null);
            }
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the view for an id from the cache, or looks it up in the fragment's root view and
     * caches it; before the view exists or after it is destroyed, the result is null.
     */
    @Override
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // With no root view nothing is cached, so a later call once the layout exists will still
        // find the view.
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        // A null lookup result is stored too, but get returns null for it, so the next call
        // searches again rather than trusting the cached miss.
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.ic_nav_back;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audit_detail;
    }

    @Override
    public int getTitleRes() {
        return R.string.toolbar_title_audit;
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views after the layout is torn down keeps findView from returning views
        // of the old layout when the view is recreated.
        clearViewCache();
    }

    @Override
    public Presenter createPresenter() {
        return new AuditPresenter();
    }

    @Override
    public void onLeftIconClick() {
        requireHostActivity().onBackPressed();
    }

    /**
     * Resets the screen and starts a fresh load on every resume, so returning from a nested screen
     * or the scan screen shows current data. The adapters are expected to exist already from
     * onViewCreated; if one is null this throws an uninitialized-property exception.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The three titles start hidden (8 is View.GONE); showItems makes each one visible again
        // only when its group has items.
        AppCompatTextView appCompatTextView = (AppCompatTextView) findView(ResourceIds.tvTitleInAudit);
        appCompatTextView.setVisibility(8);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findView(ResourceIds.tvTitleNonAudit);
        appCompatTextView2.setVisibility(8);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) findView(ResourceIds.tvTitleAudited);
        appCompatTextView3.setVisibility(8);
        // The in-audit list shows a loading state while the other two are cleared, until showItems
        // refills all three.
        AuditAdapter auditAdapter = this.inAuditAdapter;
        if (auditAdapter != null) {
            auditAdapter.setLoading(true);
            AuditAdapter auditAdapter2 = this.nonAuditAdapter;
            if (auditAdapter2 != null) {
                auditAdapter2.clear(true);
                AuditAdapter auditAdapter3 = this.auditedAdapter;
                if (auditAdapter3 != null) {
                    auditAdapter3.clear(true);
                    AuditPresenterContract auditPresenterContract = (AuditPresenterContract) requirePresenter();
                    AuditResponse auditResponse = this.currentAudit;
                    // A missing parent sends a null audit id and a missing child sends a null
                    // location id; the presenter uses the null location id to choose the top-level
                    // query.
                    Integer num = auditResponse != null ? auditResponse.auditId : null;
                    AuditResponse auditResponse2 = this.childAudit;
                    auditPresenterContract.loadAuditItems(num, auditResponse2 != null ? auditResponse2.locationId : null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("auditedAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("nonAuditAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("inAuditAdapter");
        throw null;
    }

    /**
     * Decodes the navigation arguments, picks the title and wires the three RecyclerViews; it must
     * run before onResume and showItems, which both use the adapters made here.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String str;
        String str2;
        Intrinsics.checkParameterIsNotNull(view, "view");
        String str3 = null;
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            str = arguments.getString("KEY_DATA");
        } else {
            str = null;
        }
        // An absent or empty string and JSON that fails to parse all leave currentAudit null
        // rather than failing the screen.
        if (!(str == null || str.length() == 0)) {
            try {
                com.google.gson.GsonBuilder jsonBuilder = new com.google.gson.GsonBuilder();
                // Lenient parsing accepts JSON that a strict Gson reader would reject.
                jsonBuilder.setLenient();
                this.currentAudit = (AuditResponse) jsonBuilder.create().fromJson(str, AuditResponse.class);
            } catch (Exception ignored) {
                this.currentAudit = null;
            }
        } else {
            this.currentAudit = null;
        }
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            str2 = arguments2.getString("KEY_CHILD");
        } else {
            str2 = null;
        }
        // The child location is decoded the same way; null here means the screen shows the audit's
        // top-level locations.
        if (!(str2 == null || str2.length() == 0)) {
            try {
                com.google.gson.GsonBuilder jsonBuilder2 = new com.google.gson.GsonBuilder();
                jsonBuilder2.setLenient();
                this.childAudit = (AuditResponse) jsonBuilder2.create().fromJson(str2, AuditResponse.class);
            } catch (Exception ignored) {
                this.childAudit = null;
            }
        } else {
            this.childAudit = null;
        }
        // The title prefers the child's location name and falls back to the parent's description,
        // so a nested screen is titled by its location and a top-level screen by its audit; with
        // neither, the title is set to null.
        AuditResponse auditResponse = this.childAudit;
        if (auditResponse != null) {
            str3 = auditResponse.locationName;
        }
        if (str3 == null) {
            AuditResponse auditResponse2 = this.currentAudit;
            if (auditResponse2 != null) {
                str3 = auditResponse2.description;
            } else {
                str3 = null;
            }
        }
        setTitle(str3);
        // Each adapter gets its own function reference, and all three forward taps to
        // showAuditAction with this fragment as receiver.
        final class InAuditAction extends FunctionReference implements Function1 {
            public InAuditAction(AuditDetailFragment fragment) {
                super(1, fragment);
            }

            @Override
            public Object invoke(Object o) {
                showAuditAction((AuditDetailFragment) receiver, (AuditResponse) o);
                return Unit.INSTANCE;
            }

            @Override
            public final String getName() {
                return "showAuditAction";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(AuditDetailFragment.class);
            }

            @Override
            public final String getSignature() {
                return "showAuditAction(Lvn/com/cyretro/amisasset/data/responses/AuditDTOResponse;)V";
            }
        }
        // The adapter is given the same list object that showItems fills, together with its group
        // type.
        this.inAuditAdapter = new AuditAdapter(requireHostActivity(), this.inAuditItems, AuditGroupType.IN_AUDIT, new InAuditAction(this));
        RecyclerView recyclerView = (RecyclerView) findView(ResourceIds.rvInAudit);
        AuditAdapter auditAdapter = this.inAuditAdapter;
        if (auditAdapter != null) {
            recyclerView.setAdapter(auditAdapter);
            recyclerView.setHasFixedSize(true);
            // Each list gets spacing equal to the pixel size of R.dimen.line between rows.
            recyclerView.addItemDecoration(new VerticalSpaceDecoration(recyclerView.getResources().getDimensionPixelSize(R.dimen.line)));
            final class NonAuditAction extends FunctionReference implements Function1 {
                public NonAuditAction(AuditDetailFragment fragment) {
                    super(1, fragment);
                }

                @Override
                public Object invoke(Object o) {
                    showAuditAction((AuditDetailFragment) receiver, (AuditResponse) o);
                    return Unit.INSTANCE;
                }

                @Override
                public final String getName() {
                    return "showAuditAction";
                }

                @Override
                public final KDeclarationContainer getOwner() {
                    return Reflection.getOrCreateKotlinClass(AuditDetailFragment.class);
                }

                @Override
                public final String getSignature() {
                    return "showAuditAction(Lvn/com/cyretro/amisasset/data/responses/AuditDTOResponse;)V";
                }
            }
            // The non-audit list is wired the same way as the in-audit one, over nonAuditItems.
            this.nonAuditAdapter = new AuditAdapter(requireHostActivity(), this.nonAuditItems, AuditGroupType.NON_AUDIT, new NonAuditAction(this));
            RecyclerView recyclerView2 = (RecyclerView) findView(ResourceIds.rvNonAudit);
            AuditAdapter auditAdapter2 = this.nonAuditAdapter;
            if (auditAdapter2 != null) {
                recyclerView2.setAdapter(auditAdapter2);
                recyclerView2.setHasFixedSize(true);
                recyclerView2.addItemDecoration(new VerticalSpaceDecoration(recyclerView2.getResources().getDimensionPixelSize(R.dimen.line)));
                final class AuditedAction extends FunctionReference implements Function1 {
                    public AuditedAction(AuditDetailFragment fragment) {
                        super(1, fragment);
                    }

                    @Override
                    public Object invoke(Object o) {
                        showAuditAction((AuditDetailFragment) receiver, (AuditResponse) o);
                        return Unit.INSTANCE;
                    }

                    @Override
                    public final String getName() {
                        return "showAuditAction";
                    }

                    @Override
                    public final KDeclarationContainer getOwner() {
                        return Reflection.getOrCreateKotlinClass(AuditDetailFragment.class);
                    }

                    @Override
                    public final String getSignature() {
                        return "showAuditAction(Lvn/com/cyretro/amisasset/data/responses/AuditDTOResponse;)V";
                    }
                }
                // The audited list is wired last, over auditedItems.
                this.auditedAdapter = new AuditAdapter(requireHostActivity(), this.auditedItems, AuditGroupType.AUDITED, new AuditedAction(this));
                RecyclerView recyclerView3 = (RecyclerView) findView(ResourceIds.rvAudit);
                AuditAdapter auditAdapter3 = this.auditedAdapter;
                if (auditAdapter3 != null) {
                    recyclerView3.setAdapter(auditAdapter3);
                    recyclerView3.setHasFixedSize(true);
                    recyclerView3.addItemDecoration(new VerticalSpaceDecoration(recyclerView3.getResources().getDimensionPixelSize(R.dimen.line)));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("auditedAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("nonAuditAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("inAuditAdapter");
        throw null;
    }

    /**
     * Receives the loaded items, empties all three lists and sorts each item into one of them by
     * its audit status ordinal, then shows each non-empty group's title and refreshes all
     * adapters. A null list leaves every group empty; a null item, a null status or an ordinal
     * above 2 is skipped.
     */
    @Override
    public void showItems(ArrayList<AuditResponse> arrayList) {
        AuditGroupType auditGroup;
        Collection collection = this.inAuditItems;
        if (collection != null) {
            collection.clear();
        }
        this.auditedItems.clear();
        this.nonAuditItems.clear();
        if (arrayList != null) {
            for (AuditResponse auditResponse : arrayList) {
                if (auditResponse != null) {
                    // The status comes from a lazy property on the item, read through the shared
                    // delegated-property table at index 2.
                    auditGroup = (AuditGroupType) auditResponse.auditStatusLazy.getValue(AuditResponse.delegatedProperties[2]);
                } else {
                    auditGroup = null;
                }
                if (auditGroup != null) {
                    // Ordinal 0 goes to auditedItems, 1 to inAuditItems and 2 to nonAuditItems;
                    // for example items with ordinals 1, 1 and 0 give two in-audit rows and one
                    // audited row.
                    int ordinal = auditGroup.ordinal();
                    if (ordinal == 0) {
                        ArrayList<AuditResponse> arrayList2 = this.auditedItems;
                        if (arrayList2 != null) {
                            arrayList2.add(auditResponse);
                        }
                    } else if (ordinal == 1) {
                        ArrayList<AuditResponse> arrayList3 = this.inAuditItems;
                        if (arrayList3 != null) {
                            arrayList3.add(auditResponse);
                        }
                    } else if (ordinal == 2) {
                        ArrayList<AuditResponse> arrayList4 = this.nonAuditItems;
                        if (arrayList4 != null) {
                            arrayList4.add(auditResponse);
                        }
                    }
                }
            }
        }
        // Setting a title to visible (0 is View.VISIBLE) undoes the hiding done in onResume, but
        // only for groups that received at least one item.
        Collection collection2 = this.inAuditItems;
        if (!(collection2 == null || collection2.isEmpty())) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) findView(ResourceIds.tvTitleInAudit);
            appCompatTextView.setVisibility(0);
        }
        Collection collection3 = this.auditedItems;
        if (!(collection3 == null || collection3.isEmpty())) {
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) findView(ResourceIds.tvTitleAudited);
            appCompatTextView2.setVisibility(0);
        }
        Collection collection4 = this.nonAuditItems;
        if (!(collection4 == null || collection4.isEmpty())) {
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) findView(ResourceIds.tvTitleNonAudit);
            appCompatTextView3.setVisibility(0);
        }
        // Notifying all three adapters also ends the in-audit loading state set in onResume, since
        // that adapter now redraws from its refilled list.
        AuditAdapter auditAdapter = this.inAuditAdapter;
        if (auditAdapter != null) {
            auditAdapter.notifyDataSetChanged();
            AuditAdapter auditAdapter2 = this.auditedAdapter;
            if (auditAdapter2 != null) {
                auditAdapter2.notifyDataSetChanged();
                AuditAdapter auditAdapter3 = this.nonAuditAdapter;
                if (auditAdapter3 != null) {
                    auditAdapter3.notifyDataSetChanged();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("nonAuditAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("auditedAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("inAuditAdapter");
        throw null;
    }
}
