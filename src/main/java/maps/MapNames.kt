package maps

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.toArgb
import app.location.ui.MapUiHelpers
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CircleNode
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings

/** maps-compose's names under the ones MapUiHelpers uses. */
typealias CameraState = com.google.maps.android.compose.CameraPositionState
internal typealias MapApplier = com.google.maps.android.compose.MapApplier
typealias MapKind = MapType

/** maps-compose's saver of the camera state. */
val com.google.maps.android.compose.CameraPositionState.Companion.SAVER
    get() = com.google.maps.android.compose.CameraPositionState.Saver

/** The camera state's moving flag, as state. */
val CameraState.movingState: androidx.compose.runtime.State<Boolean>
    get() = object : androidx.compose.runtime.State<Boolean> {
        override val value: Boolean get() = isMoving
    }

/** The map's properties: its style and type; the others keep their defaults. */
fun MapProps(mapStyleOptions: MapStyleOptions?, mapType: MapType, defaults: Int) =
    MapProperties(mapStyleOptions = mapStyleOptions, mapType = mapType)

/** The map's UI settings: the bits of [defaults] that are clear (toolbar 4, location button 8, zoom controls 256) are turned off. */
fun MapUi(defaults: Int) = MapUiSettings(
    mapToolbarEnabled = defaults and 4 != 0, myLocationButtonEnabled = defaults and 8 != 0, zoomControlsEnabled = defaults and 256 != 0,
)

/** The circle's fill and stroke colour updates (packed colours). */
internal object CircleSetters {
    @JvmField
    val FILL_COLOR: CircleNode.(graphics.ColorValue) -> Unit = { circle.fillColor = argb(it.value) }

    @JvmField
    val STROKE_COLOR: CircleNode.(graphics.ColorValue) -> Unit = { circle.strokeColor = argb(it.value) }

    /** A packed Compose colour as an Android ARGB int. */
    @JvmStatic
    fun argb(color: Long): Int = androidx.compose.ui.graphics.Color(color.toULong()).toArgb()
}

/** Adds the circle to the applier's map and wraps it in maps-compose's node. */
internal class CircleFactory(
    private val applier: MapApplier?, private val onClick: Function1<*, *>, private val center: LatLng, private val fillColor: Long,
    private val radius: Double, private val strokeColor: Long, private val strokeWidth: Float,
) : () -> CircleNode {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): CircleNode {
        val circle = applier?.map?.addCircle(
            CircleOptions().center(center).fillColor(CircleSetters.argb(fillColor)).radius(radius)
                .strokeColor(CircleSetters.argb(strokeColor)).strokeWidth(strokeWidth),
        ) ?: throw IllegalStateException("Error adding circle")
        return CircleNode(circle, onClick as (com.google.android.gms.maps.model.Circle) -> Unit)
    }
}

/** [MapUiHelpers.MapCircle]'s restart. */
class CircleRestart(
    private val center: LatLng, private val fillColor: Long, private val radius: Double, private val strokeColor: Long,
    private val strokeWidth: Float, private val visible: Boolean, private val onClick: Function1<*, *>, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = MapUiHelpers.MapCircle(
        center, fillColor, radius, strokeColor, strokeWidth, visible, onClick, composer, updateChangedFlags(changed or 1),
    )
}
