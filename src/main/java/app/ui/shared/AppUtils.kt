package app.ui.shared

import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.ListenerHolders
import app.location.LocationDataSource
import dagger.internal.Preconditions
import androidx.compose.runtime.Composer
import app.route.OptimiseButton
import app.route.ScreenContentRenderer
import app.task.call
import com.google.android.gms.internal.measurement.asBlock
import map.model.AddressFetchState
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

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

    /** Today's date in the device's time zone, by the trusted clock the daily quotas count with. */
    @JvmStatic
    fun today(clock: LocationDataSource): LocalDate =
        Instant.ofEpochMilli(clock.currentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDate()

    /** The route editor's optimise button with its request's state (lowered; it restarts through [ScreenContentRenderer]). */
    @JvmStatic
    fun OptimiseStatus(status: AddressFetchState?, enabled: Boolean, onClick: Function0<Unit>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1827362271)
        restart.call { OptimiseButton(status, enabled, onClick) }
        restart.endRestartGroup()?.updateScope(ScreenContentRenderer(status, enabled, onClick, changed).asBlock())
    }
}

