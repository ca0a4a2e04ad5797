/*
 * Shorter name for Compose's Density, which converts between dp, sp and pixels.
 */
package density

typealias Density = androidx.compose.ui.unit.Density
