/*
 * Names Navigation's `NavGraphBuilder` under the same name here.
 */
package navigation

typealias NavGraphBuilder = androidx.navigation.NavGraphBuilder
