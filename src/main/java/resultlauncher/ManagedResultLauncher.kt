/*
 * Names a managed activity result launcher with both types erased to Any?.
 */
package resultlauncher

typealias ManagedResultLauncher = androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?>
