package com.google.android.gms.internal.measurement

import app.ui.support.AppUtils
import com.zalnorio.fakegps.features.common.data.model.Location

/** An R8-merged holder of the app's composables and helpers (not Google's measurement code). */
object V1_2 {
    /** The length of a polyline in metres. */
    @JvmStatic
    fun h(points: List<Location>): Double = AppUtils.typeId(points)
}
