/*
 * Event class without fields; only its type tells it apart.
 */
package app.data.event;

public class FilterChangedEvent {
}
