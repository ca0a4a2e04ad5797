/*
 * Draws a list section's header row through composer.call. The bold titleSmall title takes
 * whatever width the trailing content leaves, and the optional trailing composable follows it.
 */
package app.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.task.call

/** A list section's title, [trailing] at its end (lowered: bit 2 of [defaults] leaves it out). */
@Suppress("UNCHECKED_CAST")
fun SectionHeader(title: String, trailing: Any?, composer: Composer, changed: Int, defaults: Int) = composer.call {
    Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
        // When bit 2 of defaults is set, trailing is ignored. A trailing value that the safe cast
        // rejects also draws nothing.
        if (defaults and 2 == 0) (trailing as? @Composable () -> Unit)?.invoke()
    }
}
