package U

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.task.call

/** Material 3's Icon, as lowered code calls it: the tint travels as a packed colour value. */
object i0_2 {
    @JvmStatic
    fun b(icon: ImageVector, label: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.call { Icon(icon, label, modifier ?: Modifier, Color(tint.toULong())) }
}
