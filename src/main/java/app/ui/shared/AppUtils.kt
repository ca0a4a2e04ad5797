package app.ui.shared

import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.ListenerHolders
import dagger.internal.Preconditions

/** Library helpers that R8 merged under this name (the app composables its callers also name live with their screens). */
object AppUtils {
    /** Dagger's check that a provides method returned a value. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Any> checkProvidesNotNull(reference: T?): T = Preconditions.checkNotNullFromProvides(reference as T)

    /** Play services' key of a registered listener, as `ListenerHolders.createListenerKey`. */
    @JvmStatic
    fun <L : Any> createKey(listener: L, listenerType: String): ListenerHolder.ListenerKey<L> =
        ListenerHolders.createListenerKey(listener, listenerType)
}
