package app.main

import Y.c0_2
import com.zalnorio.fakegps.features.common.data.model.Update
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import s7.a

/**
 * Checks the available in-app updates in [uiState.value.inAppUpdateData].
 *
 * Among the updates with a version above 46, the one with the highest priority is taken.
 * If its priority is 5 and the activity has an update launcher, the update info is
 * requested from [MainActivity.appUpdateManager] and the update flow is started.
 */
class InAppUpdateEffect(
    val uiState: c0_2<MainUiState>,
    val activity: MainActivity,
) : suspend (W9.D_2) -> Unit {

    override suspend fun invoke(scope: W9.D_2) {
        val inAppUpdate = uiState.value.inAppUpdateData
        if (inAppUpdate != null) {
            // Only versions strictly above 46 count. An empty list gives null, and priority ties
            // keep the first match.
            val update: Update? = inAppUpdate.updates
                .filter { update: Update -> update.version > 46 }
                .maxByOrNull { update: Update -> update.updatePriority }
            // A null update counts as priority 0, so only an exact priority of 5 starts the flow.
            if ((update?.updatePriority ?: 0) == 5) {
                val launcher = activity.updateResultLauncher
                // Without a launcher, the update is skipped and nothing is requested.
                if (launcher != null) {
                    val task = activity.appUpdateManager.a()
                    val starter = UpdateFlowStarter(activity, launcher, 1)
                    task.addOnSuccessListener(C5.b_2(starter, 3)).addOnFailureListener(E5.s_2(3))
                }
            }
        }
    }
}
