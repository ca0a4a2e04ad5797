package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.task.call

/** Material 3's shapes, as the dialog surface reads them. */
typealias Shapes = androidx.compose.material3.Shapes

object ShapesKt {
    @JvmField
    val localShapes: CompositionLocal<Shapes> = LocalShapes
}

/** A surface's border, as the dialog surface passes it: none. */
object SurfaceDefaults {
    @JvmField
    val instance: BorderStroke? = null
}

/** Material 3's `Surface` as lowered code calls it; bits 2 and 3 of [defaults] keep the theme's surface colours. */
object SurfaceKt {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun surface(
        modifier: Modifier, shape: Shape, color: Long, contentColor: Long, border: BorderStroke?, content: Function2<*, *, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        val background = if (defaults and 4 != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
        val foreground = if (defaults and 8 != 0) contentColorFor(background) else Color(contentColor.toULong())
        Surface(modifier, shape, background, foreground, border = border, content = content as @Composable () -> Unit)
    }
}
