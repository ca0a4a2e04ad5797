/*
 * Each function captures the view model and the event or value it needs in a suspend lambda over
 * CoroutineScope and returns it without running it; nothing happens until the caller launches it.
 * No body reads the completion parameter. Most jobs hand straight off to view model members or to
 * package functions such as saveFavorite and deleteEntry. The playback and timer jobs both end by
 * stopping the location service manager, so cancelling the one or letting the other run out ends
 * the mock.
 */
package app.mock

import android.content.Intent
import app.mocklocation.FetchAddressPositionLambda
import app.mocklocation.FetchPageLambda
import app.mocklocation.MapViewModel
import app.mocklocation.ProcessLambda
import app.mocklocation.SaveFavoriteEvent
import app.mocklocation.deleteEntry
import app.mocklocation.saveFavorite
import app.mocklocation.saveFirstMockLocation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import map.model.AddressModel
import map.model.FavoriteModel
import navigation.NavigationMode

// The coroutines the merged dispatcher (EventDispatchFunction, kind 2) launches for the map
// screen; [completion] is the continuation slot of the compiled lambdas, always null.

fun SearchAddressJob(viewModel: MapViewModel, text: String, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { FetchPageLambda(viewModel, text)() }

/**
 * Only forwards the address to lookUpAddress; the job keeps no result of its own.
 */
fun PlaceDetailJob(viewModel: MapViewModel, completion: Continuation<*>?, address: AddressModel): suspend CoroutineScope.() -> Unit =
    { viewModel.lookUpAddress(address) }

/**
 * Wraps the favourite in a SaveFavoriteEvent, the same call ItemDialogJob makes, so both ways of
 * saving share saveFavorite.
 */
fun SaveFavoriteJob(viewModel: MapViewModel, event: SaveFavoriteClicked, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { saveFavorite(viewModel, SaveFavoriteEvent(event.favorite)) }

/**
 * A null localId skips the let, so the job ends without deleting anything.
 */
fun AddressHistoryJob(viewModel: MapViewModel, event: AddressHistoryAction, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { event.address.localId?.let { deleteEntry(viewModel, it) } }

/**
 * Returns the lambda object without wrapping it, so FetchAddressPositionLambda itself must have
 * this suspend function type.
 */
fun DeleteFavoriteJob(viewModel: MapViewModel, event: DeleteFavoriteClicked, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    FetchAddressPositionLambda(viewModel, event.favorite)

/** Plays the saved route until stopped. */
fun PlaybackJob(viewModel: MapViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    viewModel.startMocking(viewModel.mockStatus.value.lastMockLocation, NavigationMode, viewModel.routeOptions)
    try {
        // Suspends until the job is cancelled, which keeps the mock running for as long as the job
        // lives.
        awaitCancellation()
    } finally {
        // Runs on cancellation, so cancelling the job once it is waiting here also stops the
        // location service.
        viewModel.locationServiceManager.stop()
    }
}

/** Looks the current point's address up again. */
fun RefreshJob(viewModel: MapViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { ProcessLambda(viewModel, viewModel.mockStatus.value.lastMockLocation)() }

/** Makes the route the one navigation mode travels. */
fun RouteActionJob(viewModel: MapViewModel, event: RouteAction, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { viewModel.preferencesRepo.setLastRouteId(event.routeId) }

/** Ends the mock after [durationMs]. */
fun TimerJob(viewModel: MapViewModel, durationMs: Long, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    delay(durationMs)
    viewModel.locationServiceManager.stop()
}

fun FirstMockJob(viewModel: MapViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { saveFirstMockLocation(viewModel) }

/** Shares the point as "lat,lng". */
fun ShareJob(viewModel: MapViewModel, event: ShareClicked, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val text = "${event.location.latitude},${event.location.longitude}"
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    viewModel.preferencesRepo.context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** A favourite's marker: its favourite, or a new one there. */
fun MarkerActionJob(viewModel: MapViewModel, event: MarkerAction, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { viewModel.setCurrentLocation(event.latLng.latitude, event.latLng.longitude) }

/**
 * A null target (the dialog was closed) and a target without a localId both end the job without
 * deleting anything.
 */
fun ConfirmDialogJob(viewModel: MapViewModel, event: ConfirmDialogResult, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { event.target?.localId?.let { deleteEntry(viewModel, it) } }

/**
 * Takes a non-null favourite, so the caller has to unwrap ItemDialogResult's nullable item before
 * building the job.
 */
fun ItemDialogJob(viewModel: MapViewModel, item: FavoriteModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { saveFavorite(viewModel, SaveFavoriteEvent(item)) }

/**
 * NEW_TASK is needed to start an activity from a context that may not be an activity; addFlags
 * changes the event's own intent object.
 */
fun ExternalActionJob(viewModel: MapViewModel, event: ExternalAction, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { viewModel.preferencesRepo.context.startActivity(event.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
