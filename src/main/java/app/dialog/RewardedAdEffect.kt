/*
 * Reacts to ad loading results while the ad dialog is visible. A failed load hides the dialog, and
 * a loaded ad is shown on the host activity. onRewarded runs when the user earns the reward.
 */
package app.dialog

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import map.model.AdLoadState
import app.util.findActivity
import com.google.android.gms.ads.rewarded.RewardedAd

@Composable
fun RewardedAdEffect(
    adState: AdLoadState,
    context: Context,
    visibleState: MutableState<Boolean>,
    onRewarded: () -> Unit
) {
    // Restarts only when adState changes; toggling visibleState alone does not re-run it.
    LaunchedEffect(adState) {
        if (visibleState.value) {
            if (adState == AdLoadState.Failed) {
                visibleState.value = false
            } else if (adState is AdLoadState.Loaded) {
                // If no activity is found from the context, the ad is not shown and the dialog
                // stays visible.
                context.findActivity()?.let { activity ->
                    (adState.ad as RewardedAd).show(activity) { onRewarded() }
                }
            }
        }
    }
}
