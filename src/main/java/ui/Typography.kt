/*
 * Names Material 3's Typography, the theme's text styles, here.
 */
package ui

typealias Typography = androidx.compose.material3.Typography
