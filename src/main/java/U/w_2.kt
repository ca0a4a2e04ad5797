package U

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.task.call

/** Material 3's ButtonDefaults, under the name R8 gave it. */
object w_2 {
    /** The buttons' content padding. */
    @JvmField val a = ButtonDefaults.ContentPadding

    /** buttonColors(containerColor, contentColor), colours passed as their packed values. */
    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, composer: Composer): ButtonColors = composer.call {
        ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong()))
    }
}
