/*
 * Gives androidx.core's KeyEventDispatcher.Component interface a shorter name inside this package.
 */
package viewcompat

typealias KeyEventDispatchComponent = androidx.core.view.KeyEventDispatcher.Component
