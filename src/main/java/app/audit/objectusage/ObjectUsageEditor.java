package app.audit.objectusage;

/**
 * Gives the object-of-use result handler the dialog whose asset it edits.
 */
public final class ObjectUsageEditor {
    public final ObjectUsageDialog fragment;

    public ObjectUsageEditor(ObjectUsageDialog fragment) {
        this.fragment = fragment;
    }
}
