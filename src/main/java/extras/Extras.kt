/*
 * Static wrappers over Compose and maps-compose calls for lowered callers. They take a Composer,
 * units packed as Long and untyped function objects, and run each composable call inside
 * composer.call.
 */
package extras

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.task.call
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings

/**
 * In packTextUnit the float's raw bits fill the low 32 bits, and unitType is ORed in unchanged.
 * Its low 32 bits must therefore be zero, or they would mix with the value's bits.
 */
object Extras {
    /** A TextUnit's packed value: the unit type's bits over the value's float bits. */
    @JvmStatic
    fun packTextUnit(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xffffffffL)

    /**
     * Returns value sp as its packed Long, the same layout packTextUnit builds.
     */
    @JvmStatic
    fun sp(value: Int): Long = value.sp.packedValue

    /**
     * Remembers the scroll state in the given composer's composition, so it survives recomposition
     * at this call site.
     */
    @JvmStatic
    fun rememberScroll(composer: Composer): ScrollState = composer.call { rememberScrollState() }

    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** maps-compose's `GoogleMap` with a camera, properties, UI settings, click and load handlers and content; the other parameters keep their defaults. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun googleMap(
        modifier: Modifier, cameraPositionState: CameraPositionState, contentDescription: String?, properties: MapProperties,
        uiSettings: MapUiSettings, onMapClick: Function1<*, *>?, onMapLongClick: Function1<*, *>?, onMapLoaded: Function0<*>?,
        content: Any, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.call {
        // The handlers are cast to their LatLng and no-argument types. A null onMapLoaded becomes
        // an empty lambda, and content must be a composable lambda with no parameters.
        GoogleMap(
            modifier, cameraPositionState = cameraPositionState, contentDescription = contentDescription, properties = properties,
            uiSettings = uiSettings, onMapClick = onMapClick as ((LatLng) -> Unit)?,
            onMapLongClick = onMapLongClick as ((LatLng) -> Unit)?, onMapLoaded = (onMapLoaded as (() -> Unit)?) ?: {},
            content = content as @androidx.compose.runtime.Composable () -> Unit,
        )
    }
}

