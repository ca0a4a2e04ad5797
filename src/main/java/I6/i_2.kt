package I6

import android.app.Activity
import android.content.Context
import androidx.navigation.NavController

/** App helpers that R8 merged under this name. */
object i_2 {
    /** Navigates [navController] to [route]. */
    @JvmStatic
    fun L(navController: NavController, route: String) = navController.navigate(route)

    /** The activity [context] belongs to, or null. */
    @JvmStatic
    fun C(context: Context): Activity? = extensions.findActivity(context)
}
