package app.onboarding

import onboarding.ConsentRequestLambda
import onboarding.OnBoardingViewModel
import onboarding.StartupEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The onboarding's start: ask the consent SDK for the consent state (the screen's Init event). */
typealias ConsentRequested = OnBoardingViewModel.Event.Init

/** Go to the next onboarding page. */
object NextPage : OnBoardingViewModel.Event

/** Read the consent SDK's answer to "may ads be requested" again, after its form closed. */
object RefreshConsent : StartupEvent

/** The coroutine that runs the consent request of [event] for the onboarding view model. */
class ConsentRequestJob(
    private val viewModel: OnBoardingViewModel,
    private val event: ConsentRequested,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ConsentRequestLambda(viewModel, event).run()
}
