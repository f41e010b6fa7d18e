/*
 * Marker interface for screens; it adds nothing to MessageView.
 */
package app.auth;

public interface BaseView extends MessageView {
}
