/*
 * Gives Material 3's SliderColors the short name G1_2 used elsewhere.
 */
package U

typealias G1_2 = androidx.compose.material3.SliderColors
