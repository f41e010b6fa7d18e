package app.audit.detail3;

/**
 * Holds the detail tab for the filter action that the tab creates.
 */
public final class FragmentRef {
    public final AuditDetailFragment fragment;

    public FragmentRef(AuditDetailFragment fragment) {
        this.fragment = fragment;
    }
}
