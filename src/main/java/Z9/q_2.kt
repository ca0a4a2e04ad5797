/*
 * Names a Flow of any element type, the same as h_2.
 */
package Z9

typealias q_2 = kotlinx.coroutines.flow.Flow<*>
