package geo

import app.ui.support.AppUtils
import com.zalnorio.fakegps.features.common.data.model.Location
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

// Great-circle maths of the mock engine. Distances are in kilometres, angles in degrees
// (bearings clockwise from north).

private const val EARTH_RADIUS_KM = 6371.0

/** The great-circle distance between two points, in km. */
fun haversineDistance(from: Location, to: Location): Double = AppUtils.haversineDistance(from, to)

/** The great-circle distance between two points, in km. */
fun calculateDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double =
    haversineDistance(Location(lat1, lng1), Location(lat2, lng2))

/** The initial bearing from the first point to the second, in degrees from north (0 to 360). */
fun calculateAngle(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val phi1 = Math.toRadians(lat1)
    val phi2 = Math.toRadians(lat2)
    val dLambda = Math.toRadians(lng2 - lng1)
    val y = sin(dLambda) * cos(phi2)
    val x = cos(phi1) * sin(phi2) - sin(phi1) * cos(phi2) * cos(dLambda)
    return (Math.toDegrees(atan2(y, x)) + 360.0) % 360.0
}

/** The point [distanceKm] away from the start along [bearingDegrees]. */
fun calculateDestination(lat: Double, lng: Double, distanceKm: Double, bearingDegrees: Double): Location {
    val delta = distanceKm / EARTH_RADIUS_KM
    val theta = Math.toRadians(bearingDegrees)
    val phi1 = Math.toRadians(lat)
    val lambda1 = Math.toRadians(lng)
    val phi2 = asin(sin(phi1) * cos(delta) + cos(phi1) * sin(delta) * cos(theta))
    val lambda2 = lambda1 + atan2(sin(theta) * sin(delta) * cos(phi1), cos(delta) - sin(phi1) * sin(phi2))
    return Location(Math.toDegrees(phi2), (Math.toDegrees(lambda2) + 540.0) % 360.0 - 180.0)
}
