/*
 * Names Navigation's `NavDeepLink` as `DeepLink` in this package.
 */
package navigation

typealias DeepLink = androidx.navigation.NavDeepLink
