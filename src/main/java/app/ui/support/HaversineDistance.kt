package app.ui.support

import com.zalnorio.fakegps.features.common.data.model.Location

/** [AppUtils.haversineDistance] under the top-level name that the route coroutines import: km. */
fun haversineDistance(from: Location, to: Location): Double = AppUtils.haversineDistance(from, to)
