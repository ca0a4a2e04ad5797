/*
 * Maps a flag and an optional speed-type name to a MaxSpeed, defaulting to Walk. It also copies a
 * GPS reset state with a new enabled value.
 */
package app.travel

import app.gps.reset.ResetGpsState
import map.model.MaxSpeed

class TravelModeLambda(val variant: Int) : suspend (Boolean, String?) -> MaxSpeed {
    /** The form that combine is handed (the captured receiver and the arity go unused). */
    constructor(variant: Int, receiver: Any?, arity: Int) : this(variant)

    override suspend fun invoke(isFlagged: Boolean, speedTypeName: String?) = parseMode(isFlagged, speedTypeName)

    /**
     * A name is parsed only when the flag is set. A null name, or one matching no constant, which
     * makes valueOf throw, both give Walk.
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

    /**
     * Changes only isGpsEnable; every other field is copied unchanged.
     */
    suspend fun resetGps(state: ResetGpsState, isEnabled: Boolean) = state.copy(
        isGpsEnable = isEnabled
    )
}
