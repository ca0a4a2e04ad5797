/*
 * Shows a congratulation dialog for a location, with a confetti animation that fades in over five
 * seconds and is then removed. The three state holders are created here and handed, together with
 * the animated alpha and the Lottie composition, to ConfettiDialogContent. That composable flips
 * confettiVisible after a short delay, which starts the fade.
 */
package app.dialog

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.components.DialogStandard
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zalnorio.fakegps.R
import com.zalnorio.fakegps.features.common.data.model.Location

@Composable
fun ConfettiDialog(
    location: Location,
    onDismissDialog: () -> Unit
) {
    val context = LocalContext.current

    // Starts true so the animation is laid out from the first frame at alpha 0; only the fade's
    // finishedListener sets it false.
    val showConfetti = remember { mutableStateOf(true) }
    // Starts false so alpha begins at 0; setting it true starts the fade.
    val confettiVisible = remember { mutableStateOf(false) }
    // Nothing here sets it true, so the button stays enabled unless the content changes it.
    val loadingState = remember { mutableStateOf(false) }

    // Moves linearly to the new target over 5000 ms; 2500 ms after the flip, alpha is 0.5. When
    // the fade ends, the listener hides the confetti at full opacity.
    val alpha = animateFloatAsState(
        targetValue = if (confettiVisible.value) 1F else 0F,
        animationSpec = tween(durationMillis = 5000, easing = LinearEasing),
        finishedListener = { showConfetti.value = false }
    )

    // Loaded from the raw resource asynchronously, so its value can be null for the first frames.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_confetti))

    DialogStandard({}, null) {
        ConfettiDialogContent(
            alpha,
            showConfetti,
            composition,
            onDismissDialog,
            location,
            context,
            loadingState,
            confettiVisible
        )
    }
}
