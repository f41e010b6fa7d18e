/*
 * Shows audits in a RecyclerView and opens an audit's detail screen in OtherActivity when a row is
 * tapped. The list travels as a JSON string under KEY_DATA: newArguments writes it, and readAudits
 * reads it back both for the initial arguments and for each later fragment result, which replaces
 * the adapter's items.
 */
package overview;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.allocation.process.AuditResponse;
import app.audit.detail4.AuditDetailFragment;
import app.overview.adapters.AuditAdapter;
import app.ui.base.BaseFragment;
import app.ui.ids.ResourceIds;
import app.util2.FormatUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.OtherActivity;

/**
 * Overview page listing the user's audits. The list comes in the arguments and, later, as a
 * fragment result keyed by this class's simple name.
 */
public final class AuditStatusFragment extends BaseFragment {
    private static final String KEY_DATA = "KEY_DATA";

    public AuditAdapter adapter;

    public static Bundle newArguments(ArrayList<AuditResponse> audits) {
        Bundle bundle = new Bundle();
        // A result bundle must be built the same way, because readAudits reads only this key.
        bundle.putString(KEY_DATA, FormatUtils.toJson(audits));
        return bundle;
    }

    /**
     * Never returns null: a null bundle, a missing key or JSON that Gson cannot parse all give an
     * empty list.
     */
    private static ArrayList<AuditResponse> readAudits(Bundle bundle) {
        String json = bundle != null ? bundle.getString(KEY_DATA) : null;
        ArrayList<AuditResponse> audits = null;
        if (json != null) {
            try {
                // Lenient parsing accepts some malformed JSON, and any exception is swallowed,
                // leaving audits null.
                audits = new GsonBuilder().setLenient().create().fromJson(json, new TypeToken<ArrayList<AuditResponse>>() {
                }.getType());
            } catch (Exception ignored) {
            }
        }
        return audits != null ? audits : new ArrayList<AuditResponse>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audit_status;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built in onViewCreated from the arguments, so a recreated view starts again from the
        // original list, not from the last result.
        adapter = new AuditAdapter(requireHostActivity(), readAudits(getArguments()), new Function1<AuditResponse, Unit>() {
            @Override
            public Unit invoke(AuditResponse audit) {
                OtherActivity.newBuilder(requireHostActivity()).withArguments(AuditDetailFragment.argsFactory.createArguments(audit, null))
                        .start(AuditDetailFragment.class);
                return Unit.INSTANCE;
            }
        });
        ((RecyclerView) view.findViewById(ResourceIds.rvData)).setAdapter(adapter);
        // Tied to the view's lifecycle owner, so results stop arriving once the view is destroyed;
        // each result replaces every item in the adapter.
        getParentFragmentManager().setFragmentResultListener(AuditStatusFragment.class.getSimpleName(), getViewLifecycleOwner(),
                (requestKey, result) -> adapter.replaceItems(readAudits(result)));
    }
}
