package controls

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer
import app.task.call
import app.ui.map.DelegatingAction
import com.google.android.gms.internal.measurement.asBlock
import kotlin.reflect.KMutableProperty0

/** The app's composables that R8 merged under this name. */
object PropertyControls {
    /**
     * A switch that shows [property] and sets it when toggled, then runs [onChange] (lowered; it
     * restarts through [DelegatingAction] 3).
     */
    @JvmStatic
    fun propertyControl(property: KMutableProperty0<Boolean>?, onChange: (() -> Unit)?, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1554160829)
        restart.call {
            Switch(checked = property!!.get(), onCheckedChange = { property.set(it); onChange?.invoke() })
        }
        restart.endRestartGroup()?.updateScope(DelegatingAction(property, 0, 3, onChange).asBlock())
    }
}
