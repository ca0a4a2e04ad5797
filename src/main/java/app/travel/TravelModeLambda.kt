package app.travel

import app.gps.reset.ResetGpsState
import map.model.MaxSpeed

class TravelModeLambda(val variant: Int) {
    /**
     * Any unflagged call, a null name, or a name that MaxSpeed.valueOf rejects falls back to Walk.
     */
    suspend fun parseMode(isFlagged: Boolean, speedTypeName: String?) = if (isFlagged) {
        try {
            speedTypeName?.let { typeName ->
                MaxSpeed.valueOf(typeName)
            } ?: MaxSpeed.Walk
        } catch (e: Exception) {
            MaxSpeed.Walk
        }
    } else {
        MaxSpeed.Walk
    }

    suspend fun resetGps(state: ResetGpsState, isEnabled: Boolean) = state.copy(
        isGpsEnable = isEnabled
    )
}
