/*
 * Names a StateFlow of any element type by a short alias.
 */
package Z9

typealias M_2 = kotlinx.coroutines.flow.StateFlow<*>
