package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The route screens' icons. */
object RouteIcons {
    @JvmStatic
    val returnIcon: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
}
