package app.main

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.core.splashscreen.SplashScreen
import androidx.navigation.NavHostController
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// The main screen's effects and content under the names MainActivityContent calls them by.

typealias ActivityStartEffect = SdkInitCoroutine
typealias UpdateFlowStarter = AppUpdateResultListener

/** Runs an effect's body (a suspend block of the effect's scope) in a scope of its own. */
suspend operator fun (suspend (CoroutineScope) -> Unit).invoke() = coroutineScope { this@invoke(this) }

/** The state as the effects take it: a State that the main screen only reads. */
@Suppress("UNCHECKED_CAST")
private fun <T> State<T>.asMutable(): MutableState<T> = this as? MutableState<T> ?: object : MutableState<T> {
    override var value: T
        get() = this@asMutable.value
        set(_) = throw UnsupportedOperationException("The main screen's state is read-only")

    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
}

/** Navigates to the widget's destination once, then forgets it. */
@Suppress("UNCHECKED_CAST")
fun NavControllerRefEffect(pendingRoute: Ref.ObjectRef<*>, navController: NavHostController) =
    ClearPendingMessageEffect(pendingRoute as Ref.ObjectRef<String?>, navController)

/** Opens onboarding when it is not finished. */
fun RateAppEffect(navController: NavHostController, state: State<MainUiState>) =
    OnboardingFinishedEffect(navController, state.asMutable())

/** Opens the paywall when the state asks for it. */
fun PaywallEffect(navController: NavHostController, viewModel: MainViewModel, state: State<MainUiState>) =
    PaywallOpenEffect(navController, viewModel, state.asMutable())

/** Shows the rating sheet when the state asks for it. */
@Suppress("UNCHECKED_CAST")
fun RatingDialogEffect(state: State<MainUiState>, showRatingDialog: MutableState<Boolean>) =
    SyncStateEffect(state.asMutable(), showRatingDialog as MutableState<Boolean?>)

/** Asks for the GDPR consent when the state asks for it. */
fun ConsentEffect(viewModel: MainViewModel, activity: MainActivity, state: State<MainUiState>) =
    InAppReviewEffect(viewModel, activity, state.asMutable())

/** Offers a forced update when the update policy asks for one. */
fun InAppUpdateEffect(state: State<MainUiState>, activity: MainActivity) = InAppUpdateEffect(state.asMutable(), activity)

/** Keeps the splash screen while the main screen is loading. */
class SplashKeepCondition(private val state: State<MainUiState>) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = state.value.isLoading
}

/** The main screen's content: its window info, then the app's scaffold and navigation graph. */
@Composable
fun MainContent(
    navController: NavHostController,
    viewModel: MainViewModel,
    context: Context,
    state: State<MainUiState>,
    showRatingDialog: MutableState<Boolean>,
    secondaryDialogVisible: MutableState<Boolean>,
) {
    val content = remember(navController, viewModel, context, state) {
        PaywallScreenContent(navController, viewModel, context, state.asMutable(), showRatingDialog, secondaryDialogVisible)
    }
    content(currentComposer, 0)
}

/** The main screen as MainActivity calls it: the splash screen and the widget's destination, if any. */
@Composable
fun MainActivity.MainActivityContent(splashScreen: SplashScreen, widgetDestination: String?) {
    val pendingRoute = remember { Ref.ObjectRef<String?>().apply { element = widgetDestination } }
    MainActivityContent(this, splashScreen, pendingRoute)
}

typealias ContextActionCallback = DeferredActionFunction
