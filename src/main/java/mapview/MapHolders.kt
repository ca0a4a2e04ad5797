package mapview

import androidx.compose.runtime.State

/** maps-compose's map applier as merged actions name it: the map's nodes, refreshed on demand. */
interface MapItemHolder {
    val items: List<Any?>

    /** Applies the nodes to the map again. */
    fun refresh()
}

/** A holder of a flag's state. */
interface FlowHolder {
    val state: State<*>
}
