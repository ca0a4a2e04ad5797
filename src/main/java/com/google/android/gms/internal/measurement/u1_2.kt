package com.google.android.gms.internal.measurement

import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.clip
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CardColors
import androidx.compose.material3.OutlinedCard
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.map.DelegatingContent
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.dialog.ComposeFunctionInvoker
import app.dialog.GpsServiceContent
import app.dialog.StandardDialog
import app.gps.reset.ResetGpsState
import app.permission.setup.PermissionWalkthrough
import app.gps.reset.EnableLocationDialog
import app.reset.HideResetDialog
import app.reset.ResetGpsStateEvent
import app.task.call
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.revenuecat.purchases.Package
import com.zalnorio.fakegps.R
import paywall.ManagementUrlResult
import paywall.PaywallOffers
import paywall.PaywallState
import onboarding.OnBoardingFooter
import app.ui.map.ListContent
import app.ui.util.AppUtils
import map.model.MaxSpeed

/** App composables that R8 placed in this package. */
object u1_2 {
    /**
     * A paywall package's card in [colors]: its title and price, framed in the primary colour while
     * [selected]; a tap calls [onClick] (lowered; it restarts through [DelegatingContent] 1).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(colors: CardColors, selected: Boolean, onClick: Function0<*>, pkg: Package, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1437820911)
        restart.call {
            OutlinedCard(
                onClick as () -> Unit, Modifier.fillMaxWidth().padding(horizontal = 16.dp), shape = RoundedCornerShape(12.dp), colors = colors,
                border = BorderStroke(if (selected) 3.dp else 1.dp, if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline),
            ) {
                Text(pkg.product.title, Modifier.padding(16.dp, 12.dp, 16.dp, 0.dp), fontWeight = FontWeight.Medium)
                Text(pkg.product.price.formatted, Modifier.padding(16.dp, 4.dp, 16.dp, 12.dp))
            }
        }
        restart.endRestartGroup()?.updateScope(DelegatingContent(colors, selected, onClick, pkg, changed, 1).asBlock())
    }

    /** The modifier clipped to its bounds. */
    @JvmStatic
    fun K(modifier: Modifier): Modifier = modifier.clipToBounds()

    /** The modifier clipped to [shape]. */
    @JvmStatic
    fun J(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape): Modifier = modifier.clip(shape)

    /**
     * One row of the permission walkthrough's stepper: its number (a tick once done), its title,
     * the step's button while it is the current one, and the line down to the next step.
     */
    @Composable
    fun j(
        number: Int, title: String, isCompleted: Boolean, currentStep: Boolean, showConnector: Boolean,
        modifier: Modifier, onNext: @Composable () -> Unit,
    ) {
        val colors = MaterialTheme.colorScheme
        Row(modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Box(
                    Modifier.size(32.dp).background(if (isCompleted) colors.primary else colors.surfaceVariant, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        if (isCompleted) "✓" else number.toString(),
                        color = if (isCompleted) colors.onPrimary else colors.onSurfaceVariant,
                        fontWeight = FontWeight.Bold,
                    )
                }
                if (showConnector) Box(Modifier.width(2.dp).height(40.dp).background(colors.outlineVariant))
            }
            Column(Modifier.weight(1f).padding(top = 4.dp)) {
                Text(
                    title, color = colors.onBackground, style = MaterialTheme.typography.titleMedium,
                    fontWeight = if (currentStep) FontWeight.Bold else FontWeight.Normal,
                )
                if (currentStep && !isCompleted) onNext()
            }
        }
    }

    /**
     * The paywall's bottom bar: the subscribe button for the picked package (a progress wheel
     * while the purchase runs), or, for a subscriber, the link that manages the subscription.
     */
    @Composable
    fun n(
        colors: ButtonColors, paywallState: PaywallState, selectedPackage: Package?, isMakingPurchase: Boolean,
        onPurchase: () -> Unit, onManage: () -> Unit,
    ) {
        val context = LocalContext.current
        val modifier = Modifier.fillMaxWidth().padding(16.dp).height(52.dp)
        if (paywallState is ManagementUrlResult) {
            Button(
                onClick = {
                    onManage()
                    // A subscriber without a management link gets the store's subscriptions page.
                    val url = paywallState.managementUrl ?: Uri.parse("https://play.google.com/store/account/subscriptions")
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, url))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                modifier = modifier, colors = colors,
            ) { Text(stringResource(R.string.paywall_manage_subscription)) }
        } else {
            Button(
                onClick = onPurchase, modifier = modifier, colors = colors,
                enabled = paywallState is PaywallOffers && selectedPackage != null && !isMakingPurchase,
            ) {
                if (isMakingPurchase) {
                    CircularProgressIndicator(Modifier.size(24.dp), color = colors.contentColor)
                } else {
                    Text(stringResource(R.string.paywall_subscribe))
                }
            }
        }
    }

    /** The delete-history dialog: cancel, delete (lowered; it restarts through [ComposeFunctionInvoker]). */
    @JvmStatic
    fun h(onCancel: Function0<Unit>, onDelete: Function0<Unit>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1320437291)
        restart.call { StandardDialog(onCancel, onDelete, 0) }
        restart.endRestartGroup()?.updateScope(ComposeFunctionInvoker(onCancel, onDelete, changed, 1).asBlock())
    }

    /** The joystick speeds' premium dialog: close, see premium (lowered; it restarts through [ComposeFunctionInvoker]). */
    @JvmStatic
    fun g(onClose: Function0<Unit>, onPremium: Function0<Unit>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1872310447)
        restart.call { StandardDialog(onClose, onPremium, 2) }
        restart.endRestartGroup()?.updateScope(ComposeFunctionInvoker(onClose, onPremium, changed, 3).asBlock())
    }

    /**
     * A mode's highest speed (lowered; it restarts through `app.ui.map.ListContent` 0): walking for
     * everyone, the others for premium. A free user choosing one gets [onPremium]; else [onEvent]
     * gets [change]'s event for the speed.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun l(
        maxSpeed: MaxSpeed, isPremium: Boolean, onPremium: Function0<*>, useMiles: Boolean, change: Function1<*, *>,
        onEvent: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(1466311954)
        restart.call {
            AppUtils.CategoryChoiceSection(
                isPremium, stringResource(R.string.map_max_speed), maxSpeed, MaxSpeed.entries,
                { speed ->
                    if (isPremium || speed == MaxSpeed.Walk) (onEvent as (Any?) -> Any?)((change as (MaxSpeed) -> Any?)(speed as MaxSpeed))
                    else onPremium()
                },
                useMiles, modifier,
            )
        }
        restart.endRestartGroup()?.updateScope(ListContent(maxSpeed, isPremium, onPremium, useMiles, change, onEvent, modifier, changed).asBlock())
    }

    /**
     * The onboarding's footer, `onboarding.OnBoardingFooter` (its page dots and the next button),
     * within [modifier]; it restarts through `app.ui.map.StringLabelContent` 0.
     */
    @Composable
    @JvmStatic
    fun d(pageCount: Int, currentPage: Int, onNextClick: () -> Unit, modifier: Modifier) =
        Box(modifier) { OnBoardingFooter(pageCount, currentPage, onNextClick) }

    /** The reset-GPS screen: the body of the reset's step; [onBack] closes it once the result shows. */
    @JvmStatic
    @Composable
    fun p(state: ResetGpsState, onEvent: (Any?) -> Unit, onBack: () -> Unit) = Column(Modifier.fillMaxSize().systemBarsPadding()) {
        GpsServiceContent(state.onboardingResetGpsState, onBack, state, onEvent)
        // A reset without the location permission walks the user through the permissions first.
        if (state.isStepByStepPermissionDialogOpen) PermissionWalkthrough { onEvent(ResetGpsStateEvent) }
        // With the device's location off, the reset asks to turn it on first.
        if (state.isShowDialogEnableGps) EnableLocationDialog { onEvent(HideResetDialog) }
    }
}
