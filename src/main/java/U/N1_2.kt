/*
 * Gives Material 3's SliderDefaults the short name N1_2 used elsewhere.
 */
package U

typealias N1_2 = androidx.compose.material3.SliderDefaults
