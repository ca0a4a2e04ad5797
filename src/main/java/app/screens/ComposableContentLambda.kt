/*
 * Supplies composable content for three screens, and the constructor that built the instance picks
 * which one: kind 0 shows the mock screen, kind 1 the onboarding screen, and any other kind the
 * premium dialog body. For kinds 0 and 1, invoke gets a view model from the ViewModelStoreOwner
 * and reads its uiState. It then builds event and navigation lambdas that the composer keeps
 * across calls, and passes them with the MainActivityState settings to the screen. The dialog
 * branch lays out its children directly on the composer, wires first and extra to its primary and
 * secondary actions, and wires callback to the top control.
 */
package app.screens

import E.T_2
import E.k
import E.x_2
import E.z_2
import I2.A_2
import J0.D_2
import U.F_2
import U.f2_2
import U.i0_2
import U.n2_2
import U.o2_2
import U.v1_2
import U.v_2
import U.w_2
import U0.M_2
import Y.c0_2
import Y.l_2
import Y.m_2
import Y.q0_2
import Y.q_2
import Z7.u0_2
import android.content.res.Configuration
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.main.MainActivityState
import app.mocklocation.MockScreenState
import mockscreen.MockScreenViewModel
import mockscreenui.MockScreen
import onboarding.OnBoardingScreen
import onboarding.OnBoardingState
import onboarding.OnBoardingViewModel
import premium.PremiumButtonContent
import premium.PremiumDialogAction
import premium.PremiumDialogSingletons
import map.model.AppSettings
import app.main.isPremium
import app.main.settings
import V.a
import k0.a
import U.c
import U.k
import Y.J
import Y.O
import Y.P
import Y.W
import Y.X
import Y.a0
import Y.h
import Y.h0
import Y.j
import Y.k0
import Y.l
import Y.m
import Y.n
import Y.q
import Y.z

/**
 * Selected by [kind]: content of the mock screen destination, of the onboarding
 * destination, or the body of the premium dialog.
 */
public class ComposableContentLambda : Function3<Any?, Any?, Any?, Unit> {
    /**
     * All kinds share these five slots. What each one holds depends on the constructor, and invoke
     * casts them back to match, so a value of the wrong type throws ClassCastException.
     */
    @JvmField val kind: Int
    /**
     * Holds windowInfo for kinds 0 and 1, and the primary action for kind 2.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val callback: Function0<*>
    /**
     * Holds the MainActivityState for kinds 0 and 1, and the secondary action for kind 2.
     */
    @JvmField val extra: Any?

    constructor(windowInfo: V.e_2, navController: A_2, callback: Function0<*>, state: MainActivityState) {
        // Takes the same parameter types as the kind 0 constructor, but navController comes before
        // callback and state comes last. This order selects the onboarding content.
        kind = 1
        first = windowInfo
        second = navController
        this.callback = callback
        extra = state
    }

    /**
     * Putting state second selects the mock screen content, and NavGraphLambda uses this order for
     * the "single_point" route.
     */
    constructor(windowInfo: V.e_2, state: MainActivityState, navController: A_2, callback: Function0<*>) {
        kind = 0
        first = windowInfo
        extra = state
        second = navController
        this.callback = callback
    }

    /**
     * In the dialog variant, callback feeds the top control, and dialogState is shared by the
     * primary action and its button content.
     */
    constructor(callback: Function0<*>, onPrimaryClick: Function0<*>, onSecondaryClick: Function0<*>, dialogState: c0_2<*>) {
        kind = 2
        this.callback = callback
        first = onPrimaryClick
        extra = onSecondaryClick
        second = dialogState
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val arg1 = p1
        val arg2 = p2
        val arg3 = p3
        when (kind) {
            0 -> {
                val backStackEntry = arg1 as I2.h_2
                val composer = arg2 as q_2
                composer.X(1890788296)
                // Throws IllegalStateException when no owner is found, so this content needs a
                // ViewModelStoreOwner in scope.
                val owner: ViewModelStoreOwner = E2.a_2.a(composer) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = u0_2.Z(owner, composer)
                composer.X(1729797275)
                // Owners that supply default creation extras pass them on, and all other owners
                // fall back to D2.a_2.b.
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else D2.a_2.b
                val viewModel: ViewModel = a.a_2.Q(MockScreenViewModel::class.java, owner, factory, extras, composer)
                composer.q(false)
                composer.q(false)
                val mockViewModel = viewModel as MockScreenViewModel
                val uiState = J7.b_2.P(mockViewModel.uiState, composer)
                val state = extra as MainActivityState
                val settings: AppSettings = state.settings
                val enabled = settings.isEnabled
                val value = uiState.value as MockScreenState
                composer.W(-1719064445)
                val viewModelChanged = composer.j(mockViewModel)
                var onEvent = composer.J()
                // The composer keeps the onEvent reference from call to call. A new reference is
                // built and stored with h0 only when j reports a different view model or J
                // returned the l_2.a marker.
                if (viewModelChanged || onEvent == l_2.a) {
                    onEvent = mockViewModel::onEvent
                    composer.h0(onEvent)
                }
                composer.q(false)
                composer.W(-1719062754)
                val navController = second as A_2
                val navControllerChanged = composer.j(navController)
                var onNavigate = composer.J()
                if (navControllerChanged || onNavigate == l_2.a) {
                    // Invoking this lambda with a route string calls navigateTo on navController
                    // with that string.
                    onNavigate = ForwardingStringLambda(navController, 0)
                    composer.h0(onNavigate)
                }
                composer.q(false)
                val windowInfo = first as V.e_2
                val isPremium = state.isPremium
                // The enabled flag and the three options come from settings and the premium flag
                // comes from state. callback is passed through unchanged.
                MockScreen(windowInfo, enabled, settings.primaryOption, settings.secondaryOption, settings.tertiaryOption, isPremium, value, onEvent as Function1<*, *>, onNavigate as Function1<*, *>, callback, composer, 0)
            }
            1 -> {
                val backStackEntry = arg1 as I2.h_2
                val composer = arg2 as q_2
                composer.X(1890788296)
                val owner: ViewModelStoreOwner = E2.a_2.a(composer) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = u0_2.Z(owner, composer)
                composer.X(1729797275)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else D2.a_2.b
                val viewModel: ViewModel = a.a_2.Q(OnBoardingViewModel::class.java, owner, factory, extras, composer)
                composer.q(false)
                composer.q(false)
                val onBoardingViewModel = viewModel as OnBoardingViewModel
                val uiState = J7.b_2.P(onBoardingViewModel.uiState, composer)
                val config = composer.l(LocalConfiguration) as Configuration
                // Only ORIENTATION_LANDSCAPE gives true; portrait, square or undefined orientation
                // all give false.
                val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
                val windowSizeClass = (first as V.e_2).a
                val value = uiState.value as OnBoardingState
                composer.W(-1719043933)
                val viewModelChanged = composer.j(onBoardingViewModel)
                var onEvent = composer.J()
                if (viewModelChanged || onEvent == l_2.a) {
                    onEvent = onBoardingViewModel::onEvent
                    composer.h0(onEvent)
                }
                composer.q(false)
                composer.W(-1719003569)
                val navController = second as A_2
                val navControllerChanged = composer.j(navController)
                var onBack = composer.J()
                if (navControllerChanged || onBack == l_2.a) {
                    onBack = TextValue(navController, 0)
                    composer.h0(onBack)
                }
                composer.q(false)
                composer.W(-1719040909)
                val onFinish = callback
                // Using or instead of || runs every check, so callback, navController and state
                // are each handed to the composer on every call. A change in any one of them
                // rebuilds onComplete.
                val callbacksChanged = composer.h(onFinish) or composer.j(navController)
                val state = extra as MainActivityState
                val anyChanged = callbacksChanged or composer.j(state)
                var onComplete = composer.J()
                if (anyChanged || onComplete == l_2.a) {
                    // FloatValue receives the finish callback, the navigation controller and the
                    // state together.
                    onComplete = FloatValue(onFinish, navController, state, 0)
                    composer.h0(onComplete)
                }
                composer.q(false)
                OnBoardingScreen(windowSizeClass, isLandscape, value, onEvent as Function1<*, *>, onBack as Function0<*>, onComplete as Function0<*>, composer, 0)
            }
            else -> {
                val columnScope = arg1 as E.A_2
                val composer = arg2 as m_2
                val changed = (arg3 as Number).toInt()
                // With changed = 0x10 the masked value equals 0x10, and if z() also holds, only
                // P() runs and nothing is laid out. With changed = 0x11 or 0x01 the test fails and
                // the body runs.
                if ((changed and 0x11) == 0x10 && (composer as q_2).z()) {
                    (composer as q_2).P()
                } else {
                    val modifier = k0.m_2.a
                    val scrollModifier = J7.b_2.i0(c_2.c(modifier, 1.0f), J7.b_2.e0(composer))
                    val measurePolicy: z_2 = x_2.a(k.c, k0.c_2.m, composer, 0)
                    val composerImpl = composer as q_2
                    val compositeKeyHash = composerImpl.P
                    val localMap: q0_2 = composerImpl.n()
                    val materialized = k0.a_2.c(composer, scrollModifier)
                    val nodeFactory: D_2 = J0.j.b
                    // The node is created through m(nodeFactory) when O is set; otherwise k0() is
                    // called. After that, the measure policy and the local map are applied with
                    // Y.b_2.o.
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    Y.b_2.o(composer, measurePolicy, J0.j.e)
                    Y.b_2.o(composer, localMap, J0.j.d)
                    val setHash = J0.j.f
                    // The composite key hash is written only when O is set or J() differs from it,
                    // so an unchanged hash is not written again.
                    if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                        m1.k.r(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    Y.b_2.o(composer, materialized, J0.j.c)
                    val alignElement = HorizontalAlignElement(k0.c_2.o)
                    val iconButtonContent = PremiumDialogSingletons.iconButtonContent
                    // callback is passed to v1_2.d together with iconButtonContent, aligned by
                    // k0.c_2.o.
                    v1_2.d(callback, alignElement, false, null, iconButtonContent, composer, 196608, 28)
                    val painter = s7.b_2.U(com.zalnorio.fakegps.R.drawable.baseline_diamond_24, 0, composer)
                    val colorSchemeLocal = F_2.a
                    val tint = r0.p_2.b(0.6f, (composerImpl.l(colorSchemeLocal) as U.D_2).j)
                    val iconModifier = c_2.j(modifier, 80f)
                    i0_2.a(painter, null, L2.a_2.j(k0.c_2.n, iconModifier), tint, composer, 48, 0)
                    val title = x6.f_2.I(composer, com.zalnorio.fakegps.R.string.paywall_title_user_premium)
                    val typographyLocal = o2_2.a
                    val titleStyle: M_2 = (composerImpl.l(typographyLocal) as n2_2).c
                    val titleFontWeight = Y0.k.f
                    // The title uses typography entry c and weight Y0.k.f. The description below
                    // uses entry k and weight Y0.k.c, with a_2.k given 16, 16, 16 and 30.
                    f2_2.b(title, a_2.j(c_2.c(modifier, 1.0f), 8f, 0.0f, 2), 0L, 0L, null, titleFontWeight, 0L, null, f1.k(3), 0L, 2, false, 2, 0, titleStyle, composer, 196656, 3120, 54748)
                    val description = x6.f_2.I(composer, com.zalnorio.fakegps.R.string.dialog_joystick_overlaps_unlock_descr)
                    val bodyStyle: M_2 = (composerImpl.l(typographyLocal) as n2_2).k
                    val bodyFontWeight = Y0.k.c
                    val fullWidth = c_2.c(modifier, 1.0f)
                    val spacing = 16f
                    f2_2.b(description, a_2.k(fullWidth, spacing, spacing, spacing, 30f), 0L, 0L, null, bodyFontWeight, 0L, null, f1.k(5), 0L, 0, false, 0, 0, bodyStyle, composer, 196608, 0, 64988)
                    composerImpl.W(422515941)
                    val onPrimaryClick = first as Function0<*>
                    val clickChanged = composerImpl.h(onPrimaryClick)
                    var onButtonClick = composerImpl.J()
                    val dialogState = second as c0_2<*>
                    // Only a change in onPrimaryClick, or the l_2.a marker, rebuilds
                    // PremiumDialogAction, which combines that click with dialogState.
                    if (clickChanged || onButtonClick == l_2.a) {
                        onButtonClick = PremiumDialogAction(onPrimaryClick, dialogState, 0)
                        composerImpl.h0(onButtonClick)
                    }
                    composerImpl.q(false)
                    // The primary action's content lambda is built from the same dialogState.
                    val buttonContent = g0.d_2.e(-1545571401, PremiumButtonContent(dialogState, 0), composer)
                    v1_2.f(onButtonClick as Function0<*>, a_2.j(c_2.c(modifier, 1.0f), spacing, 0.0f, 2), false, null, null, null, null, buttonContent, composer, 805306416, 508)
                    val defaultPadding: T_2 = w_2.a
                    // The secondary action's colors come from color scheme entries j and k.
                    val buttonColors: v_2 = w_2.a((composerImpl.l(colorSchemeLocal) as U.D_2).j, (composerImpl.l(colorSchemeLocal) as U.D_2).k, composer)
                    val secondaryModifier = a_2.j(c_2.c(modifier, 1.0f), spacing, 0.0f, 2)
                    val secondaryContent = PremiumDialogSingletons.buttonContent
                    // extra is the secondary action that was given to the kind 2 constructor.
                    v1_2.b(extra as Function0<*>, secondaryModifier, false, null, buttonColors, null, null, null, secondaryContent, composer, 805306416, 492)
                    E.c_2.b(composer, c_2.j(modifier, 20f))
                    composerImpl.q(true)
                }
            }
        }
    }
}
