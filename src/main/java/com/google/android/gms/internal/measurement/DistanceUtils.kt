package com.google.android.gms.internal.measurement

import app.ui.support.AppUtils
import com.zalnorio.fakegps.features.common.data.model.Location

/** The length of a route in metres, under the name the route editor's optimisation check gives it. */
object DistanceUtils {
    @JvmStatic
    fun totalDistance(points: List<Location>): Double = AppUtils.typeId(points)
}
