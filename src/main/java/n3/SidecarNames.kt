package n3

import androidx.window.core.Version
import androidx.window.layout.adapter.sidecar.SidecarCompat
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend
import java.util.concurrent.locks.ReentrantLock

// androidx.window's sidecar backend under the names R8 gave it, with the members its inlined
// getInstance reads (its private statics read reflectively).

internal typealias k = SidecarWindowBackend
internal typealias i_2 = SidecarCompat

private fun sidecarStatic(name: String) =
    SidecarWindowBackend::class.java.getDeclaredField(name).apply { isAccessible = true }

/** The one sidecar backend, once made. */
internal var SidecarWindowBackend.Companion.c: SidecarWindowBackend?
    get() = sidecarStatic("globalInstance").get(null) as SidecarWindowBackend?
    set(value) = sidecarStatic("globalInstance").set(null, value)

/** The lock it is made under. */
internal val SidecarWindowBackend.Companion.d: ReentrantLock get() = sidecarStatic("globalLock").get(null) as ReentrantLock

/** Whether the device's sidecar implements the interface the library needs. */
internal fun SidecarCompat.e(): Boolean = validateExtensionInterface()

/** The device's sidecar version, or null without one. */
internal object h_2 {
    @JvmStatic
    fun b(): Version? = SidecarCompat.Companion.sidecarVersion
}
