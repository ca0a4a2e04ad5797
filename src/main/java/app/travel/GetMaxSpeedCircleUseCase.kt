package app.travel

import app.premium.PremiumEntitlementTracker
import com.zalnorio.fakegps.features.common.data.model.Location
import geo.calculateDestination
import geo.calculateDistance
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import map.model.CircleRadius
import map.model.MaxSpeed
import preferences.PreferencesRepository

/**
 * The circle mock: it walks from point to point within the chosen radius ("pref_circle_radius")
 * around its centre, at most at the circle's highest speed ("pref_circle_max_speed", Walk without
 * premium).
 */
class GetMaxSpeedCircleUseCase(
    private val premiumTracker: PremiumEntitlementTracker,
    private val preferences: PreferencesRepository,
) {
    private val travelMode = TravelModeLambda(0)

    /** The circle's highest speed. */
    operator fun invoke(): Flow<MaxSpeed> =
        combine(premiumTracker.premiumStatus, preferences.observePreferences("pref_circle_max_speed")) { isPremium, name ->
            travelMode.parseMode(isPremium, name)
        }

    /**
     * For one step of the walk ([STEP_MS]): [0] the farthest distance in km, at [speedMps] but never
     * above the highest speed (the highest speed when null); [1] the circle's radius in km.
     */
    suspend fun execute(speedMps: Float?): List<Double> {
        val maxKmh = invoke().first().speed
        val speedKmh = speedMps?.let { min(it * 3.6, maxKmh) } ?: maxKmh
        val radiusKm = when (preferences.observePreferences("pref_circle_radius").first()) {
            CircleRadius.SMALL.name -> 0.5
            CircleRadius.HIGH.name -> 5.0
            else -> 1.0
        }
        return listOf(speedKmh * STEP_MS / 3_600_000.0, radiusKm)
    }

    /**
     * The points the walk heads for, one every [STEP_MS]: a random point within the radius of
     * [center], repeated for as many steps as the highest speed needs to reach it, then the next.
     */
    fun circleTargets(center: Location): Flow<Location> = flow {
        var from = center
        while (true) {
            val (step, radiusKm) = execute(null)
            val target = calculateDestination(center.latitude, center.longitude, radiusKm * sqrt(Random.nextDouble()), Random.nextDouble(360.0))
            val steps = ceil(calculateDistance(from.latitude, from.longitude, target.latitude, target.longitude) / step).toInt()
            repeat(steps.coerceAtLeast(1)) {
                delay(STEP_MS)
                emit(target)
            }
            from = target
        }
    }

    companion object {
        const val STEP_MS = 800L
    }
}
