package com.google.android.gms.internal.measurement

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.dialog.ComposeFunctionInvoker
import app.dialog.StandardDialog
import app.task.call
import app.ui.support.AppUtils
import dagger.hilt.EntryPoints
import com.zalnorio.fakegps.features.common.data.model.Location

/** An R8-merged holder of the app's composables and helpers (not Google's measurement code). */
object V1_2 {
    /** [value] kept within [min]..[max]. */
    @JvmStatic
    fun j(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** The length of a polyline in metres. */
    @JvmStatic
    fun h(points: List<Location>): Double = AppUtils.typeId(points)

    /** Hilt's EntryPoints.get: the component of [owner] as the entry point [type]. */
    @JvmStatic
    fun <T> z(owner: Any, type: Class<T>): T = EntryPoints.get(owner, type)

    /** A heading, [title], over its [text], within [modifier]. */
    @Composable
    @JvmStatic
    fun b(title: String, text: String, modifier: Modifier) = Column(modifier) {
        Text(title, color = MaterialTheme.colorScheme.onBackground, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        Text(text, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodyMedium)
    }

    /** The daily search limit's dialog: close, see premium (lowered; it restarts through [ComposeFunctionInvoker]). */
    @JvmStatic
    fun a(onClose: Function0<Unit>, onPremium: Function0<Unit>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-506931776)
        restart.call { StandardDialog(onClose, onPremium, 1) }
        restart.endRestartGroup()?.updateScope(ComposeFunctionInvoker(onClose, onPremium, changed, 2).asBlock())
    }
}
