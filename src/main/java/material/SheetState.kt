/*
 * Names Material 3's sheet state type in this package, so code here can use it unqualified.
 */
package material

typealias SheetState = androidx.compose.material3.SheetState
