package navigation

import androidx.navigation.NavController
import app.map.ui.navigateSafely

/** Navigates to [route]; an unknown route is reported and the screen stays. */
fun navigateTo(navController: NavController, route: String) = navController.navigateSafely(route)
