/*
 * Lets callers add and remove consumers told of multi-window mode changes.
 */
package app.notification.compat;

public interface MultiWindowModeListeners {
    void addOnMultiWindowModeChangedListener(app.callback.Consumer listener);

    void removeOnMultiWindowModeChangedListener(app.callback.Consumer listener);
}
