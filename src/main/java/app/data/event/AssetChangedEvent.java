/*
 * Event holding one string, sourceName, fixed at construction.
 */
package app.data.event;

public class AssetChangedEvent {
    public final String sourceName;

    public AssetChangedEvent(String sourceName) {
        this.sourceName = sourceName;
    }
}
