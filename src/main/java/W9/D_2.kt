package W9

/** kotlinx.coroutines' `CoroutineScope` under the name R8 gave it. */
typealias D_2 = kotlinx.coroutines.CoroutineScope
