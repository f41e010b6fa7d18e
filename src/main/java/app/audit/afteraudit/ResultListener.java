/*
 * Stateless listener that AfterAuditFragment registers for child fragment results. It checks that
 * both arguments are non-null and otherwise discards the result.
 */
package app.audit.afteraudit;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.internal.Intrinsics;

public final class ResultListener implements FragmentResultListener {
    /**
     * A single shared instance serves every registration, since the listener holds no state.
     */
    public static final ResultListener instance = new ResultListener();

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        Intrinsics.checkParameterIsNotNull(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(result, "<anonymous parameter 1>");
    }
}
