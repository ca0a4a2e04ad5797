/*
 * Keeps one object per file name in a shared map, built by the given definition on first request
 * and reused after that. Every access to the map runs between mutex.d() and mutex.f(null), with
 * the latter in a finally block so it runs even if the body throws. readState and updateState both
 * go through getDataStore.
 */
package glance.state

import Y1.j
import Z9.j
import android.content.Context
import m2.t0_2
import m2.z0_2

object GlanceStateManager : GlanceStateStore {
    @JvmField
    val mutex = ea.e_2.a()

    @JvmField
    val dataStores = LinkedHashMap<String, j<*>>()

    suspend fun deleteState(
        context: Context,
        definition: GlanceStateHandle,
        fileName: String
    ) {
        val stateDefinition: GlanceStateDefinition = definition

        mutex.d()
        try {
            dataStores.remove(fileName)
            stateDefinition.a(context, fileName).delete()

        } finally {
            mutex.f(null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> getDataStore(
        context: Context,
        definition: GlanceStateDefinition,
        fileName: String
    ): j<T> {
        mutex.d()
        return try {
            // The definition is used only on a miss, so a later call with another definition for
            // the same name gets the first object.
            dataStores.getOrPut(fileName) {
                definition.b(context, fileName)
            } as j<T>
        } finally {
            mutex.f(null)
        }
    }

    override suspend fun readState(
        context: Context,
        definition: GlanceStateDefinition,
        fileName: String
    ): Any? =
        getDataStore<Any?>(context, definition, fileName).data.j()

    override suspend fun updateState(
        context: Context,
        definition: z0_2,
        fileName: String,
        updateState: t0_2
    ): Any? =
        getDataStore<Any?>(context, definition, fileName).a(updateState)
}
