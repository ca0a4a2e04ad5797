package views

import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.components.DialogStandard
import app.dialog.FetchLocationDialogContent
import app.dialog.ViewAnimatedLambda
import app.dialog.ViewTransitionLambda
import app.dialog.checkCooldown
import app.task.call
import com.zalnorio.fakegps.R
import map.model.AddressFetchState

/** The fetch-location dialog's composables, lowered (composer and changed flags last), each restarting through its lambda. */
@Suppress("UNCHECKED_CAST")
object ViewComposables {
    /**
     * The dialog over the search while a chosen address's position is fetched ([state]): it closes with [onCancel]; the
     * fetched address goes to [onLocationSelected] at once when [skipWait] (premium), else once the user confirms after
     * the 12 s cooldown ([checkCooldown]); [onPremium] opens the paywall. It restarts through [ViewTransitionLambda].
     */
    @JvmStatic
    fun transitionView(
        skipWait: Boolean, state: AddressFetchState, adView: View?, onPremium: Function0<*>, onLocationSelected: Function1<*, *>,
        onCancel: Function0<*>, composer: Composer, changed: Int, defaults: Int,
    ) {
        val restart = composer.startRestartGroup(-1497640021)
        restart.call { FetchLocationDialog(skipWait, state, adView, onPremium, onLocationSelected, onCancel) }
        restart.endRestartGroup()?.updateScope(
            ViewTransitionLambda(skipWait, state, adView, onPremium, onLocationSelected, onCancel, changed, defaults) as (Composer, Int) -> Unit
        )
    }

    /**
     * The wait for the place: a free user's native ad ([adView]), the cooldown's [progress], the confirmation that
     * fades in with it and can be pressed once it is done ([onContinue]), and the paywall's button ([onPremium]).
     * It restarts through [ViewAnimatedLambda].
     */
    @JvmStatic
    fun animatedView(skipWait: Boolean, adView: View?, progress: Float, onContinue: Function0<*>, onPremium: Function0<*>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1950344512)
        restart.call { FetchLocationWait(skipWait, adView, progress, onContinue as () -> Unit, onPremium as () -> Unit) }
        restart.endRestartGroup()?.updateScope(ViewAnimatedLambda(skipWait, adView, progress, onContinue, onPremium, changed) as (Composer, Int) -> Unit)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun FetchLocationDialog(
    skipWait: Boolean, state: AddressFetchState, adView: View?, onPremium: Function0<*>, onLocationSelected: Function1<*, *>, onCancel: Function0<*>,
) {
    val failed = remember { mutableStateOf(false) }
    val done = remember { mutableStateOf(false) }
    // The cooldown counts from the dialog's opening, and again from each new request.
    val requestedAt = remember { mutableLongStateOf(System.currentTimeMillis()) }
    val waitMillis = remember { mutableIntStateOf(0) }
    LaunchedEffect(state) { checkCooldown(state, skipWait, onLocationSelected as (Any?) -> Unit, failed, requestedAt, waitMillis, done) }
    val progress = animateFloatAsState(if (done.value) 1f else 0f, tween(waitMillis.intValue, easing = LinearEasing), label = "cooldown")
    val close = onCancel as () -> Unit
    DialogStandard(close, null) {
        FetchLocationDialogContent(close, skipWait, adView, state, onLocationSelected as (String) -> Unit, onPremium as () -> Unit, failed, progress)
            .invoke(this, currentComposer, 0)
    }
}

@Composable
private fun FetchLocationWait(skipWait: Boolean, adView: View?, progress: Float, onContinue: () -> Unit, onPremium: () -> Unit) {
    Column(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
        if (adView != null && !skipWait) AndroidView({ adView.apply { (parent as? ViewGroup)?.removeView(this) } }, Modifier.fillMaxWidth())
        LinearProgressIndicator({ progress }, Modifier.fillMaxWidth())
        Button(onContinue, Modifier.fillMaxWidth().alpha(progress), progress == 1f) { Text(stringResource(R.string.ok)) }
        if (!skipWait) TextButton(onPremium, Modifier.fillMaxWidth()) { Text(stringResource(R.string.see_premium)) }
    }
}
