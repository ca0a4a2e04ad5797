package com.google.android.gms.internal.measurement

import app.ui.support.AppUtils
import dagger.hilt.EntryPoints
import com.zalnorio.fakegps.features.common.data.model.Location

/** An R8-merged holder of the app's composables and helpers (not Google's measurement code). */
object V1_2 {
    /** The length of a polyline in metres. */
    @JvmStatic
    fun h(points: List<Location>): Double = AppUtils.typeId(points)

    /** Hilt's EntryPoints.get: the component of [owner] as the entry point [type]. */
    @JvmStatic
    fun <T> z(owner: Any, type: Class<T>): T = EntryPoints.get(owner, type)
}
