/*
 * Sets up the main activity's Compose UI around the view model's state, which is collected with
 * lifecycle awareness and read by every effect below. The splash screen stays up as long as a
 * condition built from that state says so. Each LaunchedEffect is keyed on one state field, so it
 * is cancelled and restarted whenever that field changes. Back stack changes are logged as screen
 * views, and the flag set there, along with the chosen theme mode, feeds AppTheme around
 * MainContent.
 */
package app.main

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.splashscreen.SplashScreen
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref
import model.ThemeMode
import map.model.AppTheme

@Composable
fun MainActivityContent(activity: MainActivity, mapHolder: SplashScreen, pendingJob: Ref.ObjectRef<*>) {
    val context = LocalContext.current
    val viewModel: MainViewModel = hiltViewModel()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // effects keyed on this state see no updates while the activity is in the background.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()
    // A constant key runs this effect once when the composable enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        ActivityStartEffect(activity)()
    }
    // Keyed on the State holder, not its value, so the same condition object is kept and reads the
    // latest value each time the splash screen asks.
    val keepOnScreenCondition = remember(state) { SplashKeepCondition(state) }
    // This runs on every recomposition, but it passes the same remembered condition each time.
    mapHolder.setKeepOnScreenCondition(keepOnScreenCondition)
    val navController = rememberNavController()
    val backStackEntry = navController.currentBackStackEntryAsState()
    // Runs once and hands the NavController to pendingJob, which was created outside this
    // composable.
    LaunchedEffect(Unit) {
        NavControllerRefEffect(pendingJob, navController)()
    }
    LaunchedEffect(state.value.userData.showRateApp) {
        RateAppEffect(navController, state)()
    }
    LaunchedEffect(state.value.showPaywall) {
        PaywallEffect(navController, viewModel, state)()
    }
    // Both flags are remembered locally, so they survive recomposition but not leaving
    // composition, and they are passed down to MainContent.
    val secondaryDialogVisible = remember { mutableStateOf(false) }
    val showRatingDialog = remember { mutableStateOf(false) }
    LaunchedEffect(state.value.isShowRatingDialog) {
        RatingDialogEffect(state, showRatingDialog)()
    }
    LaunchedEffect(state.value.askForConsentRGPD) {
        ConsentEffect(viewModel, activity, state)()
    }
    LaunchedEffect(state.value.inAppUpdateData) {
        InAppUpdateEffect(state, activity)()
    }
    val analytics = remember { FirebaseAnalytics.getInstance(context) }
    val screenChanged = remember { mutableStateOf(false) }
    // Keyed on the current back stack entry, so each navigation to a new entry logs one screen
    // view.
    LaunchedEffect(backStackEntry.value) {
        ScreenViewLogger(
            state = backStackEntry,
            analytics = analytics,
            screenChanged = screenChanged,
        )()
    }
    // Reading the flag here makes this composable recompose when ScreenViewLogger changes it.
    val screenFlag = screenChanged.value
    val darkTheme = when (state.value.userData.theme) {
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
        // SYSTEM follows the device's dark mode setting and updates when that setting changes.
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
    }
    AppTheme(darkTheme, screenFlag) {
        MainContent(navController, viewModel, context, state, showRatingDialog, secondaryDialogVisible)
    }
}
