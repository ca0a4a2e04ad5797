/*
 * Lays out the dialog body: a title, a message naming the location, and a full-width button that
 * calls onDismiss. A Lottie confetti animation sits over them. The caller owns all the state; this
 * composable reads showConfetti, loadingState and the animated alpha. It writes only
 * confettiVisible, from a one-shot effect, and that write drives the caller's fade animation. When
 * the fade finishes, the caller hides the confetti through showConfetti.
 */
package app.dialog

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.zalnorio.fakegps.R
import com.zalnorio.fakegps.features.common.data.model.Location
import kotlinx.coroutines.delay

@Composable
internal fun ConfettiDialogContent(
    alpha: State<Float>,
    showConfetti: MutableState<Boolean>,
    composition: LottieCompositionResult,
    onDismiss: () -> Unit,
    location: Location,
    context: Context,
    loadingState: MutableState<Boolean>,
    confettiVisible: MutableState<Boolean>
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // ConstraintLayout lets the animation overlap the text column instead of stacking below
        // it.
        val (content, animation) = createRefs()

        // Pinned to the top and both sides, so the column is centred horizontally across the full
        // width.
        Column(
            modifier = Modifier.constrainAs(content) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.congratulation_text),
                style = MaterialTheme.typography.headlineMedium,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(18.dp))
            // The location title is inserted as the format argument of the description string.
            Text(
                context.getString(R.string.congratulation_desc, location.title),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Disabled whenever loadingState is true, so the dialog cannot be dismissed during
            // that time.
            Button(
                onClick = onDismiss,
                enabled = !loadingState.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.get_start),
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Once the fade ends and showConfetti turns false, the animation leaves the composition
        // rather than just becoming transparent.
        if (showConfetti.value) {
            // The alpha is read here, so each animation frame recomposes only this call.
            LottieAnimation(
                composition = composition.value,
                modifier = Modifier
                    .constrainAs(animation) { CenterConstraintBlock(this) }
                    .size(170.dp)
                    .alpha(alpha.value)
            )
        }
    }

    // Starts the fade-in of the confetti once the dialog is shown
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once per entry into composition. Waiting 500 ms lets the
        // dialog appear before the fade starts.
        delay(500)
        confettiVisible.value = true
    }
}
