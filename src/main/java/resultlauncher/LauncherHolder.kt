/*
 * Names the activity result launcher holder; it is visible only within this module.
 */
package resultlauncher

internal typealias LauncherHolder = androidx.activity.compose.ActivityResultLauncherHolder<Any?>
