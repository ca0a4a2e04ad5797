/*
 * Names Navigation Compose's `ComposeNavigator` within this package.
 */
package navcompose

typealias ComposeNavigator = androidx.navigation.compose.ComposeNavigator
