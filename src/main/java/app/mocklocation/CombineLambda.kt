/*
 * Combines two values into one, with the combination fixed by the variant given at construction:
 * speed limits, a route state, a main state built from a list, a circle radius paired with a
 * speed, or settings carrying the user's theme. Each call casts both arguments to the types its
 * variant expects, so a mismatched pair throws ClassCastException.
 */
package app.mocklocation

import app.settings.SettingsState
import map.model.CurrentActiveRouteState
import map.model.MaxSpeed
import map.model.MockType
import map.model.NoRouteState
import map.model.RouteModel
import map.model.RouteState
import map.model.UserData
import map.model.UserMockPreferences
import bridenia.BrideNiaMainState
import speed.SpeedLimits

class CombineLambda(private val variant: Int) {
    private var first: Any? = null
    private var second: Any? = null

    suspend operator fun invoke(x: Any?, y: Any?): Any? {
        return when (variant) {
            0 -> {
                first = x as MaxSpeed?
                second = y as MaxSpeed
                // The second argument is passed to SpeedLimits first.
                SpeedLimits((second as MaxSpeed), (first as MaxSpeed))
            }

            1 -> {
                first = x as RouteModel?
                second = y as MockType?
                if (first == null) NoRouteState
                else if (second == MockType.Navigation) CurrentActiveRouteState(first as RouteModel)
                else RouteState(first as RouteModel)
            }

            2 -> {
                first = x as BrideNiaMainState
                second = y as List<*>
                BrideNiaMainState(second as List<*>)
            }

            3 -> {
                second = x as UserMockPreferences
                first = y as MaxSpeed
                Pair((second as UserMockPreferences).currentCircleRadius, first as MaxSpeed)
            }

            else -> {
                first = x as SettingsState
                second = y as UserData
                (first as SettingsState).copy(userTheme = (second as UserData).appTheme)
            }
        }
    }
}
