/*
 * Lets callers add and remove consumers told of picture-in-picture mode changes.
 */
package app.notification.compat;

public interface PictureInPictureListeners {
    void addOnPictureInPictureModeChangedListener(app.callback.Consumer listener);

    void removeOnPictureInPictureModeChangedListener(app.callback.Consumer listener);
}
