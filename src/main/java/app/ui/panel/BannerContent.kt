/*
 * Defines the two fixed banners that fill a column when the widget cannot show its controls.
 * PREMIUM draws a diamond icon over a go-premium text, and LOCKED draws a lock icon over a centred
 * no-permission text. Both read their text through the Glance LocalContext while composing.
 */
package app.ui.panel

import androidx.compose.runtime.Composable
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.layout.ColumnScope
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.zalnorio.fakegps.R

sealed interface BannerContent {
    @Composable
    fun invoke(scope: ColumnScope)

    object PREMIUM : BannerContent {
        @Composable
        override fun invoke(scope: ColumnScope) {
            Image(provider = ImageProvider(R.drawable.baseline_diamond_24), contentDescription = null)
            // Unlike LOCKED, this text keeps the default alignment.
            Text(text = LocalContext.current.getString(R.string.widget_go_premium))
        }
    }

    object LOCKED : BannerContent {
        @Composable
        override fun invoke(scope: ColumnScope) {
            Image(provider = ImageProvider(R.drawable.baseline_lock_24), contentDescription = null)
            Text(
                text = LocalContext.current.getString(R.string.widget_no_permission),
                style = TextStyle(textAlign = TextAlign.Center)
            )
        }
    }
}
