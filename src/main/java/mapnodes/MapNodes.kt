package mapnodes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.android.gms.maps.model.LatLng
import mapmarkers.BillingEvent

// maps-compose's map nodes as MultiAdapter's drag listener names them, with the members it uses.

/** The nodes applied to the map. */
class MapItemHolder(@JvmField val items: List<Any?>)

/** A node on the map. */
interface MapItem

/** The phase of a marker drag. */
enum class DragPhase { START, DRAG, END }

/** A marker's state: its position and drag phase. */
class MarkerDragState(@JvmField val position: MutableState<LatLng>, @JvmField val dragPhase: MutableState<DragPhase>) {
    var isDragging = false
        private set

    fun setDragging(dragging: Boolean) {
        isDragging = dragging
    }
}

/** A marker node: the map's marker and its state. */
class MarkerItem(@JvmField val marker: BillingEvent, @JvmField val state: MarkerDragState) : MapItem

/** A node with drag handlers of its own (a handler answering true ends the dispatch). */
class ClickableItem(
    @JvmField val onDragStart: State<((BillingEvent) -> Any?)?>,
    @JvmField val onDrag: State<((BillingEvent) -> Any?)?>,
    @JvmField val onDragEnd: State<((BillingEvent) -> Any?)?>,
) : MapItem
