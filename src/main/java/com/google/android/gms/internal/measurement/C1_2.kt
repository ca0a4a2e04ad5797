package com.google.android.gms.internal.measurement

import androidx.compose.foundation.clickable
import map.model.RouteSmallModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui.map.DelegatingAction
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.platform.LocalContext
import app.components.DialogStandard
import app.dialog.RewardedAdEffect
import app.dialog.ThemedContentLambda
import app.map.restartable
import app.screens.ComposableContentLambda
import app.task.call
import map.model.AdLoadState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import bridenia.BrideNiaMainState
import bridenia.BrideNiaScreen
import com.revenuecat.purchases.Package
import com.zalnorio.fakegps.R
import paywall.InitLoadLambda
import paywall.OnSelectedPackage
import paywall.PaywallAction
import paywall.PaywallError
import paywall.PaywallOffers
import paywall.PaywallState

/** An R8-merged holder of the app's composables (not Google's measurement code). */
object C1_2 {
    /** A saved route's row: its ends, its stops and length; a tap picks it (lowered; it restarts through [DelegatingAction] 5). */
    @JvmStatic
    fun h(route: RouteSmallModel?, onClick: (() -> Unit)?, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-962205034)
        restart.call {
            Column(Modifier.fillMaxWidth().clickable(onClick = onClick!!).padding(horizontal = 16.dp, vertical = 10.dp)) {
                Text("${route!!.coordinates.firstOrNull()?.displayName.orEmpty()} → ${route.coordinates.lastOrNull()?.displayName.orEmpty()}")
                Text(
                    stringResource(R.string.route_summary, route.coordinates.size, route.distanceInMeter / 1000),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        restart.endRestartGroup()?.updateScope(DelegatingAction(route, 0, 5, onClick).asBlock())
    }

    /** [h], as the favourites' lists call it. */
    @Composable
    @JvmName("routeRow")
    fun h(route: RouteSmallModel, onClick: () -> Unit) = h(route, onClick, currentComposer, 0)

    /** The itinerary home at route_main_destination. */
    @Composable
    @JvmStatic
    fun p(state: BrideNiaMainState, onNavigate: (String) -> Unit, onEvent: (bridenia.LocationEvent) -> Unit, onBack: () -> Unit) =
        BrideNiaScreen(state, onNavigate, onEvent, onBack)

    /**
     * The paywall's content: its title and promise, then RevenueCat's packages to pick from, a
     * progress wheel while they load, or the load error.
     */
    @Composable
    fun n(
        variant: Int, paywallState: PaywallState, selectedPackage: Package?,
        onEvent: (PaywallAction) -> Unit, modifier: Modifier,
    ) {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                stringResource(R.string.paywall_premium), Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onBackground, fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
            Text(
                stringResource(R.string.paywall_descr), Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodyMedium,
            )
            when (paywallState) {
                InitLoadLambda -> CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
                is PaywallError -> Text(
                    stringResource(R.string.paywall_error, paywallState.message), Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium,
                )
                is PaywallOffers -> paywallState.availablePackages.forEach { pkg ->
                    u1_2.a(CardDefaults.outlinedCardColors(), pkg == selectedPackage, { onEvent(OnSelectedPackage(pkg)) }, pkg, currentComposer, 0)
                }
                else -> Unit
            }
        }
    }

    /** A route's ends: where it starts, where it ends and how many stops it has. */
    @Composable
    @JvmStatic
    fun o(startName: String, endName: String, stops: Int, modifier: Modifier) {
        Column(modifier) {
            Text(startName, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodyMedium)
            Text(endName, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodyMedium)
            Text(
                pluralStringResource(R.plurals.map_route_stops, stops, stops),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    /**
     * The joystick overlay's unlock dialog (lowered): its body is [ComposableContentLambda] 2. The
     * watch-ad button marks the ad requested (a spinner) and asks for it ([onWatchAd]);
     * [RewardedAdEffect] shows it once [adState] has it loaded ([onRewarded] on its reward) or
     * drops the request when it can't be had. [onPremium] is the premium button, [onClose] the
     * close icon.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(
        adState: AdLoadState, onClose: Function0<*>, onWatchAd: Function0<*>, onPremium: Function0<*>, onRewarded: Function0<*>,
        composer: Composer, changed: Int,
    ) = composer.call {
        restartable(ThemedContentLambda(adState, onClose, onWatchAd, onPremium, onRewarded, changed)) {
            val requested = remember { mutableStateOf(false) }
            RewardedAdEffect(adState, LocalContext.current, requested, onRewarded as () -> Unit)
            DialogStandard(
                onClose as () -> Unit, null,
                ComposableContentLambda(onClose, onWatchAd, onPremium, requested) as @Composable ColumnScope.() -> Unit,
            )
        }
    }
}
