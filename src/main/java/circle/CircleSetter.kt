package circle

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.maps.android.compose.CircleNode

/**
 * maps-compose `Circle`'s node updates by [kind]: 14 tag, 15 visible, 16 z-index, 17 click handler,
 * 18 centre, 19 clickable, 20 radius, 21 stroke pattern, 22 stroke width.
 */
@Suppress("UNCHECKED_CAST")
internal fun CircleSetter(kind: Int): CircleNode.(Any?) -> Unit = { value ->
    when (kind) {
        14 -> circle.tag = value
        15 -> circle.isVisible = value as Boolean
        16 -> circle.zIndex = value as Float
        17 -> onCircleClick = value as (com.google.android.gms.maps.model.Circle) -> Unit
        18 -> circle.center = value as LatLng
        19 -> circle.isClickable = value as Boolean
        20 -> circle.radius = value as Double
        21 -> circle.strokePattern = value as List<PatternItem>?
        else -> circle.strokeWidth = value as Float
    }
}
