package v6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.main.MainActivityState
import app.main.MainViewModel
import app.main.RatingAttempt
import app.screens.NavGraphLambda
import app.task.call
import com.zalnorio.fakegps.R

/** The app's root content under the name R8 gave its holder. */
object a_2 {
    /**
     * The navigation host on [modifier], starting on the map: its graph (NavGraphLambda kind 0) with
     * the window info, the main state, [onOnboardingEnd] for onboarding's end and
     * [onMainAction] for the map screen's purchase and rating action; over it, the rating sheet
     * while the main state asks for it.
     */
    @JvmStatic
    fun l(
        adaptiveInfo: WindowAdaptiveInfo, navController: NavHostController, uiState: MainActivityState,
        onOnboardingEnd: () -> Unit, onMainAction: () -> Unit, modifier: Modifier, composer: Composer, changed: Int,
    ) = composer.call {
        AppNavHost(adaptiveInfo, navController, uiState, onOnboardingEnd, onMainAction, modifier)
        if (uiState.isShowRatingDialog) RatingSheet(onMainAction)
    }
}

@Composable
private fun AppNavHost(
    adaptiveInfo: WindowAdaptiveInfo, navController: NavHostController, uiState: MainActivityState,
    onOnboardingEnd: () -> Unit, onMainAction: () -> Unit, modifier: Modifier,
) = NavHost(navController, startDestination = "single_point", modifier = modifier) {
    NavGraphLambda(adaptiveInfo, uiState, navController, onMainAction, onOnboardingEnd, 0).invoke(this)
}

/** The rating sheet: its button is the main action (Play's review, while the rating is asked); closing it counts as an ask. */
@Composable
private fun RatingSheet(onRate: () -> Unit) {
    val viewModel: MainViewModel = hiltViewModel()
    ModalBottomSheet({ viewModel.onAction(RatingAttempt) }) {
        Column(
            Modifier.fillMaxWidth().padding(24.dp), Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.rating_sheet_descr))
            Button(onRate) { Text(stringResource(R.string.setting_rate)) }
        }
    }
}
