package app.screens

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.gps.reset.FakeGpsResetViewModel
import app.main.MainActivityState
import app.main.MainScreenLambda
import app.map.ui.hasLocationPermission
import app.settings.SettingsViewModel
import app.task.call
import app.ui.support.AppUtils
import bridenia.BrideNiaViewModel
import cards.CardItems
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.u1_2
import com.google.android.gms.internal.measurement.w1_2
import paywall.OnSetInAppOrigin
import paywall.PaywallScreen
import paywall.PaywallViewModel

// The navigation graph's destinations other than the map and onboarding (NavGraphLambda kind 0):
// the lowered content lambdas it registers, each showing its area's screen with its view model.

/** The onboarding's privacy link: opens the privacy policy. */
class TextValue(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() = navController.navigate("privacy_policy")
}

/** The onboarding's end: [onFinish] saves it, then the map shows, with nothing to go back to. */
class FloatValue(
    private val onFinish: Function0<*>,
    private val navController: NavHostController,
    private val state: MainActivityState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onFinish()
        navController.navigate("single_point") {
            MainScreenLambda(1)(this)
            MainScreenLambda(0)(this)
        }
    }
}

/** [kind] 0: the privacy policy; 1: reset GPS; 2: the itinerary home. */
class ResetAndRouteScreens(private val navController: NavHostController, private val kind: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(entry: Any?, composer: Any?, changed: Any?) = (composer as Composer).call {
        when (kind) {
            0 -> PrivacyPolicyScreen()
            1 -> ResetGpsScreen()
            else -> {
                val viewModel: BrideNiaViewModel = hiltViewModel()
                val state by viewModel.routes.collectAsStateWithLifecycle()
                C1_2.p(state, { navController.navigate(it) }, { viewModel.onEvent(it as bridenia.LocationEvent) }, { navController.popBackStack() })
            }
        }
    }

    /** The privacy policy's page. */
    @Composable
    private fun PrivacyPolicyScreen() = AndroidView(
        factory = { MainScreenLambda(12)(it) as WebView },
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        update = { MainScreenLambda(13)(it) },
    )

    /**
     * Reset GPS: its steps, the first asking to stop the fake location; its reset button runs the
     * reset when the location permission is granted (else asks for it), the device's location on.
     */
    @Composable
    private fun ResetGpsScreen() {
        val viewModel: FakeGpsResetViewModel = hiltViewModel()
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        val granted = LocalContext.current.hasLocationPermission
        u1_2.p(state.copy(isGpsEnable = granted), { viewModel.onEvent(it as app.reset.ResetEvent) }) {
            navController.popBackStack()
        }
    }
}

/** [kind] 0: the paywall; 1: settings; 2: the polyline import; 3: the route editor. */
class AppScreenContent(
    private val state: MainActivityState,
    private val navController: NavHostController,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(entry: Any?, composer: Any?, changed: Any?) = (composer as Composer).call {
        when (kind) {
            0 -> {
                val viewModel: PaywallViewModel = hiltViewModel()
                val origin = (entry as NavBackStackEntry).arguments?.getString("origin").orEmpty()
                LaunchedEffect(origin) { viewModel.onEvent(OnSetInAppOrigin(origin)) }
                val uiState by viewModel.state.collectAsStateWithLifecycle()
                PaywallScreen(0, uiState, viewModel::onEvent) { navController.popBackStack() }
            }
            1 -> {
                val viewModel: SettingsViewModel = hiltViewModel()
                val uiState by viewModel.settingsState.collectAsStateWithLifecycle()
                val userData = state.userData
                val content: @Composable () -> Unit = {
                    AppUtils.SettingsScreen(
                        uiState, userData?.showMapsInSatelliteMode ?: false, userData?.isImperialUnit ?: false,
                        { viewModel.onEvent(it as app.settings.PrivacyEvent) }, { navController.navigate(it as String) },
                        { navController.popBackStack() }, androidx.compose.runtime.currentComposer, 0,
                    )
                }
                content()
            }
            2 -> {
                val viewModel: app.route2.RouteViewModel = hiltViewModel()
                val uiState by viewModel.state.collectAsStateWithLifecycle()
                CardItems.ListItemsCard(
                    uiState, { viewModel.onEvent(it as app.route.RouteSearchEvent) }, { navController.popBackStack() },
                    Modifier.fillMaxSize().systemBarsPadding(),
                )
            }
            else -> {
                val viewModel: app.route.RouteViewModel = hiltViewModel()
                val uiState by viewModel.state.collectAsStateWithLifecycle()
                val content: @Composable () -> Unit = {
                    w1_2.l(
                        uiState, { viewModel.onEvent(it as app.route.LocationUpdateEvent) }, true,
                        { navController.popBackStack() }, { navController.navigate(it) }, androidx.compose.runtime.currentComposer, 0,
                    )
                }
                content()
            }
        }
    }
}
