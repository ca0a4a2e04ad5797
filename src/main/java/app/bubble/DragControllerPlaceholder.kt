package app.bubble

import com.google.android.gms.internal.ads.sm

/**
 * Placeholder for the floating joystick window's controller, which the overlay's files use and
 * none declares yet: only what the notification helper's copy of the bubble's setPosition reads
 * (the window's layout parameters [d], applied again by [c]). Replace it with the controller when
 * the overlay builds.
 */
abstract class DragController : sm {
    abstract override var d: Any?
}
