package glance.state

import android.content.Context
import androidx.datastore.core.DataStore
import java.io.File
import kotlinx.coroutines.sync.Mutex
import m2.t0_2

/** Glance's state definition under the copy's two names for it. */
typealias GlanceStateDefinition = androidx.glance.state.GlanceStateDefinition<*>
typealias GlanceStateHandle = androidx.glance.state.GlanceStateDefinition<*>

/** Glance's ConfigManager (its state stores) under the names the copy overrides. */
interface GlanceStateStore {
    suspend fun readState(context: Context, definition: GlanceStateDefinition, fileName: String): Any?
    suspend fun updateState(context: Context, definition: GlanceStateDefinition, fileName: String, updateState: t0_2): Any?
}

/** The definition's file (`getLocation`) and store (`getDataStore`), the store's `updateData`, the mutex's lock and unlock. */
fun GlanceStateDefinition.a(context: Context, fileName: String): File = getLocation(context, fileName)
suspend fun GlanceStateDefinition.b(context: Context, fileName: String): DataStore<*> = getDataStore(context, fileName)
suspend fun <T> DataStore<T>.a(transform: suspend (T) -> T): T = updateData(transform)
suspend fun Mutex.d() = lock()
fun Mutex.f(owner: Any?) = unlock(owner)
