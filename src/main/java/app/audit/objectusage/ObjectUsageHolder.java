package app.audit.objectusage;

/**
 * Gives the status picker's listener the dialog whose asset it edits.
 */
public final class ObjectUsageHolder {
    public final ObjectUsageDialog fragment;

    public ObjectUsageHolder(ObjectUsageDialog fragment) {
        this.fragment = fragment;
    }
}
