/*
 * Gives Material 3's SliderState the short name Y1_2 used elsewhere.
 */
package U

typealias Y1_2 = androidx.compose.material3.SliderState
