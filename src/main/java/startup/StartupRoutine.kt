package startup

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import route.PendingRouteRequest

/**
 * The Application's start routine, run on the app's scope for the life of the process: it keeps
 * "pref_is_premium", which the user data and the map screen read, equal to the premium status
 * that RevenueCat reports to the tracker.
 */
class StartupRoutine(
    private val receiver: PendingRouteRequest,
    private val context: Context,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        receiver.premiumTracker.premiumStatus.collect { isPremium ->
            receiver.tutorialRepository.setBooleanPref("pref_is_premium", isPremium)
        }
    }
}
