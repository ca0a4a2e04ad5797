package mapevents

import mapmarkers.BillingEvent

/** maps-compose's marker drag listener, as MultiAdapter's copy names it. */
interface MarkerDragListener {
    fun onMarkerDragStart(marker: BillingEvent)
    fun onMarkerDrag(marker: BillingEvent)
    fun onMarkerDragEnd(marker: BillingEvent)
}

/** maps-compose's map listener (no member the copy calls). */
interface MapListener
