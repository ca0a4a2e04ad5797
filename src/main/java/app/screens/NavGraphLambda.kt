/*
 * Fills in Compose structures according to kind. Kind 0 registers nine routes on a navigation
 * host. Kind 1 attaches a ScreenLifecycleObserver to a lifecycle owner and returns an i0_2 built
 * from the two. Any other kind adds a header and then one row per ListOption entry to a lazy list.
 * The five constructor slots mean different things for each kind and are cast back in invoke, so
 * callers must pass values in the order the chosen branch expects.
 */
package app.screens

import E.i0_2
import I2.A_2
import I2.y_2
import Y.I_2
import Y.c0_2
import android.content.Context
import androidx.lifecycle.w_2
import lists.IndexedContentTypeLambda
import app.main.MainActivityState
import mockscreen.ScreenLifecycleObserver
import optionlist.OptionItemContent
import optionlist.OptionListModel
import optionlist.OptionListSingletons
import options.ListOption
import G.k
import androidx.lifecycle.a
import V.a

/**
 * Selected by [kind]: builds the navigation graph, registers a lifecycle observer
 * for a disposable effect, or fills the option list.
 */
public class NavGraphLambda(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val quaternary: Any?,
    @JvmField val quinary: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val navHost = p1 as y_2
            val windowInfo = primary as V.e_2
            val mockScreenCallback = quaternary as Function0<*>
            val state = secondary as MainActivityState
            val navController = tertiary as A_2
            // This argument order creates the kind 0 mock screen content; the onboarding entry
            // below uses the other overload.
            val singlePointContent = ComposableContentLambda(windowInfo, state, navController, mockScreenCallback)
            x6.f_2.q(navHost, "single_point", g0.c_2(2022729106, singlePointContent, true))
            val onboardingCallback = quinary as Function0<*>
            val onboardingContent = ComposableContentLambda(windowInfo, navController, onboardingCallback, state)
            x6.f_2.q(navHost, "onboarding", g0.c_2(800709385, onboardingContent, true))
            val privacyPolicyContent = ResetAndRouteScreens(navController, 0)
            x6.f_2.q(navHost, "privacy_policy", g0.c_2(-1434335414, privacyPolicyContent, true))
            val paywallContent = AppScreenContent(state, navController, 0)
            // The {origin} placeholder makes origin a path argument of this destination.
            x6.f_2.q(navHost, "paywall/{origin}", g0.c_2(625587083, paywallContent, true))
            // AppScreenContent kinds 0 to 3 serve paywall, settings, route polyline and route
            // classic. ResetAndRouteScreens kinds 0 to 2 serve privacy policy, reset GPS and route
            // main.
            val settingsContent = AppScreenContent(state, navController, 1)
            x6.f_2.q(navHost, "settings", g0.c_2(-1609457716, settingsContent, true))
            val resetGpsContent = ResetAndRouteScreens(navController, 1)
            x6.f_2.q(navHost, "reset_gps", g0.c_2(450464781, resetGpsContent, true))
            val routeMainContent = ResetAndRouteScreens(navController, 2)
            x6.f_2.q(navHost, "route_main_destination", g0.c_2(-1784580018, routeMainContent, true))
            val routePolylineContent = AppScreenContent(state, navController, 2)
            x6.f_2.q(navHost, "route_polyline_destination", g0.c_2(275342479, routePolylineContent, true))
            val routeClassicContent = AppScreenContent(state, navController, 3)
            x6.f_2.q(navHost, "route_classic_destination", g0.c_2(-1959702320, routeClassicContent, true))
            Unit
        }
        1 -> {
            val disposable = p1 as I_2
            val firstState = quaternary as c0_2<*>
            val secondState = quinary as c0_2<*>
            val context = secondary as Context
            val onResult = tertiary as Function1<*, *>
            val observer = ScreenLifecycleObserver(context, onResult, firstState, secondState, 0)
            val lifecycleOwner = primary as w_2
            // observer is passed to the owner's lifecycle through a(), and i0_2 receives the same
            // owner and observer and becomes this branch's return value.
            lifecycleOwner.lifecycle.a(observer)
            i0_2(9, lifecycleOwner, observer)
        }
        else -> {
            val listScope = p1 as G.h_2
            G.LazyListItems.j(listScope, OptionListSingletons.headerContent)
            val entries = ListOption.entries
            val count = entries.size
            // count equals ListOption.entries.size, so each enum entry adds one row after the
            // header, and the content type for each index comes from the same entries.
            val contentType = IndexedContentTypeLambda(entries, 1)
            val onSelect = quaternary as Function1<*, *>
            val secondLauncher = quinary as d.g_2
            val model = primary as OptionListModel
            val context = secondary as Context
            val firstLauncher = tertiary as d.g_2
            val itemContent = OptionItemContent(entries, model, context, firstLauncher, onSelect, secondLauncher)
            // No key function is given. OptionItemContent draws each row using the model, the
            // context, both launchers and onSelect.
            listScope.k(count, null, contentType, g0.c_2(-1091073711, itemContent, true))
            Unit
        }
    }
}
