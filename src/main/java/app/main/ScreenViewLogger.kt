/*
 * Matches the current back stack destination against allScreens, stores that screen's theme flag
 * for the theme, and logs one Firebase SCREEN_VIEW with its screen name and a fixed class name.
 */
package app.main

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.google.firebase.analytics.FirebaseAnalytics
import screens.allScreens

class ScreenViewLogger(
    val state: State<NavBackStackEntry?>,
    val analytics: FirebaseAnalytics,
    val screenChanged: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // Returns early when the back stack is empty, which happens before the first destination
        // is set.
        val entry = state.value ?: return
        // A route that appears in no screen is neither logged nor flagged, so screenChanged keeps
        // its previous value.
        val screen = allScreens.firstOrNull { it.route == entry.destination.route } ?: return
        screenChanged.value = screen.themeFlag
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
