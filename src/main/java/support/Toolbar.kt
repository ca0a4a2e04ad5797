package support

import android.view.Window

/** A callback object that keeps what it was made for in [value] (such as a Toolbar's menu-item listener). */
class UnitTypeCheck(val value: Any?)

/** AppCompat's ToolbarActionBar as DelegatingHandler's copy reads it: the window callback it forwards menu picks to. */
class ToolbarActionHost(val windowCallback: WrappedCallback)

/** A window callback wrapper and the window callback it wraps. */
class WrappedCallback(val wrapped: Window.Callback)
