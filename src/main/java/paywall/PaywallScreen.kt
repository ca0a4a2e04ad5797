/*
 * Draws the paywall from a PaywallScreenState and reports user actions upward as PaywallAction
 * values through onEvent, with a separate close callback. A scrollable body shows
 * PurchaseCompletedContent once paywallState is a ManagementUrlResult and otherwise passes
 * variant, state, selection and onEvent to C1_2.n. The bar below it, handled by u1_2.n, turns taps
 * into OnPurchasePackage or ManagementURLClicked. When isPlayingConfetti is set, a full-screen
 * Lottie overlay plays once; the screen never clears that flag itself and only sends
 * OnConfettiFinished.
 */
package paywall

import android.app.Activity
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.screens.PurchaseCompletedContent
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zalnorio.fakegps.R
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.u1_2

@Composable
fun PaywallScreen(
    variant: Int,
    uiState: PaywallScreenState,
    onEvent: (PaywallAction) -> Unit,
    onClickBackButton: () -> Unit
) {
    val colors = MaterialTheme.colorScheme
    val context = LocalContext.current

    // Only horizontal system-bar insets apply here, so the confetti overlay drawn in this Box
    // reaches under the status and navigation bars while the Column pads itself for them.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(colors.background)
        .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Horizontal)),
        contentAlignment = Alignment.TopStart) {

        Column(modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .animateContentSize(), verticalArrangement = Arrangement.Top) {

            // weight(1f) gives the scrollable body all height left after the bottom bar, keeping
            // the bar pinned however long the content grows.
            Box(modifier = Modifier
                .fillMaxWidth(1f)
                .weight(1f)) {
                Column(modifier = Modifier
                    .fillMaxWidth(1f)
                    .verticalScroll(rememberScrollState())
                ) {
                    // Sits first inside the scrolling column, so it scrolls away with the content
                    // instead of staying fixed.
                    IconButton(
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(8.dp),
                        onClick = { onClickBackButton() }) {
                        Icon(painterResource(R.drawable.baseline_close_24), stringResource(R.string.close))
                    }

                    // Only ManagementUrlResult, which PaywallCallback sets after a successful
                    // purchase, gets the completed view; every other state, including the default
                    // InitLoadLambda and PaywallError, takes the else branch.
                    when (uiState.paywallState) {
                        is ManagementUrlResult -> {
                            PurchaseCompletedContent(
                                variant,
                                Modifier.fillMaxWidth(1f)
                            )
                        }
                        else -> {
                            // The 24dp bottom padding lets the last content scroll clear of the
                            // 16dp fade strip laid over the bottom edge.
                            C1_2.n(
                                variant,
                                uiState.paywallState,
                                uiState.selectedPackage,
                                onEvent,
                                Modifier
                                    .fillMaxWidth(1f)
                                    .padding(bottom = 24.dp)
                            )
                        }
                    }
                }

                // Fades the scrolled content out towards the bottom bar
                Box(modifier = Modifier
                    .fillMaxWidth(1f)
                    .align(Alignment.BottomCenter)
                    .height(16.dp)
                    .background(brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            colors.background
                        )
                    ))
                )
            }

            //BOTTOM BAR
            u1_2.n(
                ButtonDefaults.buttonColors(
                    containerColor = colors.primaryContainer,
                    contentColor = colors.onPrimaryContainer
                ),
                uiState.paywallState,
                uiState.selectedPackage,
                uiState.isMakingPurchase,
                {
                    // The purchase needs an Activity; if the composition's context is not one,
                    // such as a wrapped context, or no package is selected, the tap is silently
                    // dropped.
                    val activity = context as? Activity
                    val selectedPackage = uiState.selectedPackage
                    if (activity != null && selectedPackage != null) {
                        onEvent(OnPurchasePackage(activity, selectedPackage))
                    }
                },
                {
                    onEvent(ManagementURLClicked())
                }
            )
        }

        //CONFETTI
        if (uiState.isPlayingConfetti) {
            // Remembered inside the if, so leaving the confetti branch discards it and the next
            // run starts again from 0.
            var playAnimation by remember { mutableStateOf(false) }

            // Progress runs linearly from 0 to 1 over 4000 ms once playAnimation flips, and
            // finishedListener sends OnConfettiFinished when it reaches 1.
            val animationState = animateFloatAsState(
                targetValue = if (playAnimation) 1f else 0f,
                animationSpec = tween(
                    durationMillis = 4000,
                    easing = LinearEasing
                ),
                finishedListener = {
                    onEvent(OnConfettiFinished())
                }
            )

            // The composition is null until the raw resource loads; nothing is drawn meanwhile,
            // though the 4000 ms timer already runs.
            val lottieComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_confetti))

            LottieAnimation(
                composition = lottieComposition,
                progress = { animationState.value },
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // Keyed on Unit, so the flip happens once after this branch first composes; starting
            // at false is what gives animateFloatAsState a 0-to-1 change to animate.
            LaunchedEffect(Unit) {
                playAnimation = true
            }
        }
    }
}
