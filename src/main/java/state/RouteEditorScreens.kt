package state

import app.editor.Screen
import app.route.SearchScreenState
import com.zalnorio.fakegps.features.common.data.model.Location

/** The map picker for the stop at [position]: its button reverse-geocodes the map's centre. */
class AddressInputState(@JvmField val position: Int) : Screen

/** The address search for the stop at [position]. */
class SelectOnMapState(position: Int) : SearchScreenState.Visible(position)

/** Whether the route editor's stops may be optimised, or are. */
interface OptimizationState

/** The stops are optimised along [data], which a saved route then follows. */
data class OptimizationDone(@JvmField val data: List<Location>) : OptimizationState
