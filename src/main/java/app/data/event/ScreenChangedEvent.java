/*
 * Stores the given class name in the inherited sourceName field.
 */
package app.data.event;

public class ScreenChangedEvent extends AssetChangedEvent {
    public ScreenChangedEvent(String className) {
        super(className);
    }
}
