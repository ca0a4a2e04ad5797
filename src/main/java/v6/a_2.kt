package v6

import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.main.MainActivityState
import app.screens.NavGraphLambda
import app.task.call

/** The app's root content under the name R8 gave its holder. */
object a_2 {
    /**
     * The navigation host on [modifier], starting on the map: its graph (NavGraphLambda kind 0) with
     * the window info, the main state, [onOnboardingEnd] for onboarding's end and
     * [onMainAction] for the map screen's purchase and rating action.
     */
    @JvmStatic
    fun l(
        adaptiveInfo: WindowAdaptiveInfo, navController: NavHostController, uiState: MainActivityState,
        onOnboardingEnd: () -> Unit, onMainAction: () -> Unit, modifier: Modifier, composer: Composer, changed: Int,
    ) = composer.call { AppNavHost(adaptiveInfo, navController, uiState, onOnboardingEnd, onMainAction, modifier) }
}

@Composable
private fun AppNavHost(
    adaptiveInfo: WindowAdaptiveInfo, navController: NavHostController, uiState: MainActivityState,
    onOnboardingEnd: () -> Unit, onMainAction: () -> Unit, modifier: Modifier,
) = NavHost(navController, startDestination = "single_point", modifier = modifier) {
    NavGraphLambda(adaptiveInfo, uiState, navController, onMainAction, onOnboardingEnd, 0).invoke(this)
}
