package Z9

/** kotlinx.coroutines' Flow under the name R8 gave it. */
typealias h_2 = kotlinx.coroutines.flow.Flow<*>
