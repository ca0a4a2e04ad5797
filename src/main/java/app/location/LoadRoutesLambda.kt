package app.location

import bridenia.BrideNiaViewModel
import bridenia.LocationEvent
import bridenia.loadRoutes
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The itinerary home's job for a picked route, as the event dispatcher starts it. */
fun LoadRoutesLambda(viewModel: BrideNiaViewModel, event: LocationEvent, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { viewModel.loadRoutes(event.key) }
