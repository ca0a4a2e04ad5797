/*
 * Routes one argument to one of many event handlers. The handler is chosen by the integer kind,
 * which is fixed when the object is built, and works on the bound receiver, which each branch
 * casts to the type it expects. Most handlers either replace one field of an immutable UI state
 * through a read-copy-compareAndSet retry loop, or launch a coroutine in the receiver's
 * viewModelScope. Many of them first cancel an earlier job kept in a view-model field, so only the
 * latest request of that kind is left running. The focus branch and the hardware-key branch return
 * whether the input was handled, and the billing query branch returns the repository's result;
 * every other branch returns Unit.
 */
package app.dispatch

import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.lifecycle.viewModelScope
import app.billing.BillingRepository
import app.billing.model.BillingEvent
import app.closeable.CloseableScope
import app.focus.FocusDirection
import focus.FocusHelper
import app.graphics.RectConversions
import app.input.key.KeyEventUtils
import app.input.key.KeyEventWrapper
import app.location.LoadRoutesLambda
import bridenia.LocationEvent
import bridenia.BrideNiaViewModel
import app.mock.AddressHistoryAction
import app.mock.AddressHistoryJob
import app.mock.ClosePermissionScreen
import app.mock.ConfirmDialogJob
import app.mock.ConfirmDialogResult
import app.mock.DeleteFavoriteClicked
import app.mock.DeleteFavoriteJob
import app.mock.DismissAlert
import app.mock.DismissModeRequest
import app.mock.ExternalAction
import app.mock.ExternalActionJob
import app.mocklocation.FavoriteMapClicked
import app.mock.FirstMockDialogConfirmed
import app.mock.FirstMockJob
import app.mock.HideInfoDialog
import app.mock.HideSpeedPanel
import app.mock.ItemDialogJob
import app.mock.ItemDialogResult
import app.mock.MapEvent
import app.mock.MarkerAction
import app.mock.MarkerActionJob
import app.mocklocation.MockLocationViewModel
import app.mock.OnChangeSearchText
import app.mock.OnJoystickMove
import app.mocklocation.OnJoystickUpdate
import app.mocklocation.OnLongClickMap
import app.mocklocation.OpenDeleteAddressHistoryAction
import app.mock.OpenDeveloperSettings
import app.mock.OpenPermissionScreen
import app.mock.OpenPermissionScreenNone
import app.mock.PlaceDetailJob
import app.mock.PlayClicked
import app.mock.PlaybackJob
import app.mock.RefreshClicked
import app.mock.RefreshJob
import app.mock.ResumeClicked
import app.mock.RouteAction
import app.mock.RouteActionJob
import app.mock.SaveFavoriteClicked
import app.mock.SaveFavoriteJob
import app.mock.SearchAddressJob
import app.mock.ShareClicked
import app.mock.ShareJob
import app.mock.ShowConfirmDialog
import app.mock.ShowInfoDialog
import app.mock.ShowItemDialog
import app.mock.ShowSpeedPanel
import app.mock.ShowTimerPicker
import app.mock.SpeedChanged
import app.mock.StartMockClicked
import app.mock.StopClicked
import app.mock.TimerJob
import app.mock.TimerSelected
import app.mock.mode.JoystickMode
import app.mock.mode.MultiStopMode
import app.mock.mode.RouteMode
import app.mock.mode.SingleLocationMode
import map.model.AnalyticsTarget
import map.model.LoadingStatus
import app.model.LocationPoint
import map.model.MockType
import app.onboarding.ConsentRequestJob
import app.onboarding.ConsentRequested
import app.onboarding.NextPage
import onboarding.OnBoardingViewModel
import app.onboarding.RefreshConsent
import onboarding.StartupEvent
import paywall.PaywallAction
import paywall.PaywallViewModel
import app.gps.reset.FakeGpsResetViewModel
import app.reset.HideResetDialog
import app.reset.ResetEvent
import app.reset.ResetGpsEvent
import app.reset.ResetGpsJob
import app.reset.ResetGpsStateEvent
import app.reset.ShowResetDialog
import app.reset.ShowResetInfo
import app.route.MapEventFetch
import app.route.MapEventNavigate
import app.route.MapEventRequest
import app.route2.PolylineLookupLambda
import app.route2.RouteRequestLambda
import app.route.RouteSearchEvent
import app.route.RouteViewModel
import app.route2.TextQuery
import app.route.model.PolylineEmpty
import app.route.model.PolylineState
import app.route.model.RouteLoading
import app.routeplanner.ClearRouteEvent
import app.routeplanner.ClearRouteStateEvent
import app.route.FetchAddressSelectOnMapClick
import app.routeplanner.FetchNone
import app.route.FetchRouteJob
import app.route.LocationUpdateEvent
import app.routeplanner.OnChangeSearchInput
import app.routeplanner.OnClickAddressResult
import app.routeplanner.OnClickAddressSearchScreen
import app.route.OnClickCloseSearchScreen
import app.route.OnClickOpenDeleteAddressHistory
import app.route.OnCreateRoute
import app.route.OnFetchOptimizedRoute
import app.route.OnOptimizeRoute
import app.route.OnUpdateLastCenterTarget
import app.route.ReloadPlacesJob
import app.route.ReverseGeocodeJob
import app.route.RouteAddressPositionComparator
import app.routeplanner.RoutePlaceDetailJob
import app.routeplanner.RoutePlannerViewModel
import app.route.SelectOnMapScreenOpen
import app.route.SortedRouteJob
import app.routeplanner.model.BuildRouteJobState
import app.routeplanner.model.SelectOnMapCoordinates
import app.routeplanner.model.TextLocation
import app.settings.ConsentAcceptEvent
import app.settings.ConsentDismissEvent
import app.settings.ConsentDismissListener
import app.settings.ConsentEvent
import app.settings.ConsentFormEvent
import app.settings.ConsentRetryEvent
import app.settings.ConsentUpdateEvent
import app.settings.OnLogEvent
import app.settings.OnShowPrivacyForm
import app.settings.PrivacyEvent
import app.settings.SettingsViewModel
import app.settings.UpdateImperialJob
import app.settings.UpdateSatelliteJob
import app.settings.UpdateThemeJob
import app.permission.setup.SetupPermissionEvent
import app.permission.setup.SetupPermissionViewModel
import app.simulation.SpeedUpdateJob
import app.text.KeyCommandRunner
import app.text.KeyboardViewModel
import app.text.input.CommitTextCommand
import app.text.selection.PreparedSelection
import app.ui.util.AppUtils
import app.ui.viewmodel.AppViewModel
import app.ui.viewmodel.PressCancelJob
import com.google.android.ump.UserMessagingPlatform
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.closeable.onFailure
import app.focus.value
import app.input.key.nativeEvent
import app.text.apply
import app.text.deadKeyCombiner
import app.text.forceNextSnapshot
import app.text.keyMapping
import app.text.layoutResult
import app.text.map
import app.text.onValueChange
import app.text.pendingDeadChar
import app.text.selectionState
import app.text.textState
import app.text.textValue
import app.ui.viewmodel.coroutineScope
import app.ui.viewmodel.interactionSource
import app.ui.viewmodel.onFocusGained
import app.ui.viewmodel.onFocusLost
import app.ui.viewmodel.pressInteractions

/**
 * Bound function reference that forwards a single argument to the receiver selected by [kind].
 */
class EventDispatchFunction : FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * Selects the branch taken by invoke. A constructor sets it once and it never changes, so an
     * instance always forwards to the same handler. Values 0 to 19 have their own branches; any
     * other value, negative ones included, falls to the else branch, which expects an AppViewModel
     * receiver and a Boolean argument.
     */
    val kind: Int

    /**
     * General constructor. It hands the reference metadata and the bound receiver to
     * FunctionReferenceImpl and stores kind. This class never reads the owner, name, signature or
     * flags itself, so dispatch depends on kind alone.
     */
    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, boundReceiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Binds the onEvent method of the given SetupPermissionViewModel as a one-argument reference
     * with flags 0 and fixes kind at 11. Every argument passed to invoke therefore reaches
     * handleSetupPermissionEvent.
     */
    constructor(viewModel: SetupPermissionViewModel) : super(
        1,
        viewModel,
        SetupPermissionViewModel::class.java,
        "onEvent",
        "onEvent(Lcom/zalnorio/fakegps/features/setup_permission/presentation/SetupPermissionEvent;)V",
        0,
    ) {
        this.kind = 11
    }

    /**
     * Each branch casts receiver and event to the types its handler needs. The instance must
     * therefore be built with a receiver that matches kind and called with a matching argument, or
     * a ClassCastException is thrown. Kinds 1 and 10 return a Boolean, kind 14 returns whatever
     * the repository query returns, and all other kinds return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?): Any? {
        return when (kind) {
            // Adds the callback to the target's pendingCallbacks only when indexOf reports it
            // absent (-1), so an equal callback is never queued twice. Duplicates are found by
            // equality, not identity.
            0 -> {
                val action = event as () -> Unit
                val openQueue = (receiver as FocusTarget).pendingCallbacks
                if (openQueue.indexOf(action) < 0) openQueue.add(action)
                Unit
            }
            1 -> {
                // Direction values 7 and 8 are answered with false without any search. Every other
                // value goes through the view focus search in handleFocusDirection.
                val direction = (event as FocusDirection).value
                if (direction == 7 || direction == 8) {
                    false
                } else {
                    handleFocusDirection((receiver as FocusTarget), direction)
                }
            }
            2 -> handleMapEvent((receiver as MockLocationViewModel), event as MapEvent)
            3 -> handleStartupEvent((receiver as OnBoardingViewModel), event as StartupEvent)
            // Kinds 4 to 19 pass the raw argument on, and each helper does its own receiver and
            // event casts.
            4 -> dispatchSetupEvent(event)
            5 -> handlePrivacyEvent(event)
            6 -> handleConsentEvent(event)
            7 -> handleLocationEvent(event)
            8 -> handleRouteSearchEvent(event)
            9 -> handleLocationUpdate(event)
            10 -> handleKeyEvent(event)
            11 -> handleSetupPermissionEvent(event)
            12 -> handleErrorEvent(event)
            13 -> handlePermissionEvent(event)
            // This is the only billing kind whose result is returned to the caller; kinds 15 to 19
            // return Unit.
            14 -> handleBillingQuery(event)
            15 -> handleBillingEvent(event)
            16 -> handleBillingPurchase(event)
            17 -> handleBillingAcknowledge(event)
            18 -> handleBillingConsume(event)
            19 -> handleBillingRefresh(event)
            else -> handleCollaborativeCollection(receiver as AppViewModel, event as Boolean)
        }
    }

    /**
     * Moves focus one step in the given direction inside focusNode using the platform FocusFinder.
     * An unknown direction value throws IllegalStateException before any search. If the node
     * reports a focused rectangle, the search starts from that rectangle; otherwise it starts from
     * the currently focused descendant. The result is true only when a candidate view was found
     * and FocusHelper.requestFocus reported success; with no candidate the result is false.
     */
    private fun handleFocusDirection(focusNode: FocusTarget, direction: Int): Boolean {
        val type = FocusHelper.toViewDirection(direction)
            ?: throw IllegalStateException("Invalid focus direction")
        val focusFinder = FocusFinder.getInstance()
        val directionInt = type.toInt()
        // A null rectangle means the node knows no focused area, and the search falls back to
        // findNextFocus from the focused view.
        val focusedRect = focusNode.focusedRect()?.let { RectConversions.toAndroidRect(it) }
        val nextFocus = if (focusedRect == null) {
            focusFinder.findNextFocus(focusNode, focusNode.findFocus(), directionInt)
        } else {
            focusFinder.findNextFocusFromRect(focusNode, focusedRect, directionInt)
        }

        var success = false
        if (nextFocus != null) {
            success = FocusHelper.requestFocus(nextFocus, directionInt, focusedRect)
        }

        return success
    }

    /**
     * Handles onboarding events. A consent request runs as a ConsentRequestJob in viewModelScope.
     * NextPage advances the page index. RefreshConsent copies the current canRequestAds answer
     * into canRequestAdsState. Any other StartupEvent throws NoWhenBranchMatchedException.
     */
    private fun handleStartupEvent(viewModel: OnBoardingViewModel, event: StartupEvent) {
        when (event) {
            is ConsentRequested -> viewModel.viewModelScope.launch(
                block = ConsentRequestJob(viewModel, event, null),
            )
            NextPage -> {
                val currentState = viewModel.uiState
                // compareAndSet succeeds only if the state still equals the value just read;
                // otherwise the loop reads again and retries, so a concurrent update is not lost.
                // Example: pageIndex 2 becomes 3, and two racing NextPage events end at 4, not 3.
                // The same retry pattern is used for every state update in this class.
                while (true) {
                    val oldValue = currentState.value
                    val nextValue = oldValue.copy(pageIndex = oldValue.pageIndex + 1)
                    if (currentState.compareAndSet(oldValue, nextValue)) {
                        break
                    }
                }
            }
            RefreshConsent -> {
                val consentManager = viewModel.consentManager
                // canRequestAds is queried again on every RefreshConsent, and the answer is
                // written to canRequestAdsState. Observers see the value from the moment of the
                // refresh, and nothing here updates it in between.
                val canRequestAds = consentManager.consentInformation.canRequestAds()
                consentManager.canRequestAdsState.value = canRequestAds
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Cancels the pending key press interactions when focus is lost.
     */
    private fun handleCollaborativeCollection(viewModel: AppViewModel, isActive: Boolean) {
        // A focus gain only notifies the view model; stored presses are left untouched.
        if (isActive) {
            viewModel.onFocusGained()
            return
        }
        val interactionSource = viewModel.interactionSource
        val pressInteractions = viewModel.pressInteractions
        // Cancel jobs are launched only when an interaction source exists, one for each stored
        // press. The map is cleared in both cases, so with no source the presses are dropped
        // without any cancel job.
        if (interactionSource != null) {
            pressInteractions.forEachValue { press ->
                viewModel.coroutineScope().launch(block = PressCancelJob(viewModel, press, null))
            }
        }
        // Each PressCancelJob received its press when it was created, so clearing the map right
        // after scheduling the jobs does not take the press away from them.
        pressInteractions.clear()
        viewModel.onFocusLost()
    }

    /**
     * Handles every map-screen event of the mock location view model. Immediate UI flags are
     * changed through compareAndSet retry loops. Slower work, such as search, place details,
     * saving, sharing and playback, runs as coroutines. Search, place detail, playback and speed
     * jobs are kept in fields, and search, place-detail and speed jobs are cancelled before a
     * replacement is launched. An unexpected event type throws NoWhenBranchMatchedException.
     */
    private fun handleMapEvent(viewModel: MockLocationViewModel, event: MapEvent) {
        when (event) {
            is OnLongClickMap -> {
                // A long press selects the pressed coordinates directly, with null as the first
                // LocationPoint argument.
                val latLng = event.latLng
                viewModel.selectLocation(
                    LocationPoint(null, latLng.latitude, latLng.longitude),
                )
            }
            is OnJoystickUpdate -> {
                // The mode is written both to mockMode, which StartMockClicked reads when it
                // starts mocking, and to the UI state. The return after a successful compareAndSet
                // leaves handleMapEvent, which has the same effect as break because nothing
                // follows the when.
                viewModel.mockMode.value = event.mode
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(mockMode = event.mode)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        return
                    }
                }
            }
            is OnChangeSearchText -> {
                // The text is stored even when blank, so the state holds exactly what was typed
                // before the search decision is made.
                val text = event.text
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(searchText = text)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
                // Blank text, whether empty or whitespace only such as "  ", cancels any running
                // search and empties the results instead of searching, which removes results left
                // over from an earlier query.
                if (text.isBlank()) {
                    viewModel.searchJob?.cancel(null)
                    while (true) {
                        val currentState = viewModel.mutableState.value
                        val nextState = currentState.copy(searchResults = emptyList())
                        if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                            break
                        }
                    }
                } else {
                    // The previous search is cancelled before the new one starts, so only the job
                    // for the latest text is left running.
                    viewModel.searchJob?.cancel(null)
                    val scope = viewModel.viewModelScope
                    viewModel.searchJob = scope.launch(
                        block = SearchAddressJob(viewModel, event.text, null),
                    )
                }
            }
            is FavoriteMapClicked -> {
                val result = event.address
                // An address that already has coordinates is selected at once and logged twice,
                // through AppUtils and to the MixPanel target. An address without coordinates
                // first needs its details fetched: the state shows loading, and any earlier detail
                // fetch is cancelled and replaced by a new PlaceDetailJob.
                if (result.coordinates != null) {
                    AppUtils.logEvent(viewModel.eventLogger, "click_address")
                    viewModel.eventLogger.log("click_address", AnalyticsTarget.MixPanel)
                    viewModel.selectAddress(result)
                } else {
                    while (true) {
                        val currentState = viewModel.mutableState.value
                        val nextState = currentState.copy(placeDetailStatus = LoadingStatus)
                        if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                            break
                        }
                    }
                    viewModel.placeDetailJob?.cancel(null)
                    val scope = viewModel.viewModelScope
                    viewModel.placeDetailJob = scope.launch(
                        block = PlaceDetailJob(viewModel, null, result),
                    )
                }
            }
            is OpenDeleteAddressHistoryAction -> viewModel.selectAddress(event.address)
            // Opening logs an event and shows the permission screen; ClosePermissionScreen below
            // hides it again.
            OpenPermissionScreen -> {
                AppUtils.logEventWithParams(viewModel.eventLogger, "open_permission_screen", null)
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(isPermissionScreenVisible = true)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            // Sets only isHistoryVisible to true; isPermissionScreenVisible is left unchanged.
            OpenPermissionScreenNone ->
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(isHistoryVisible = true)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            is ClosePermissionScreen -> {
                // The logged name ends with the event's source; for example, a source of
                // "settings" gives close_permission_screen_success_settings.
                AppUtils.logEventWithParams(
                    viewModel.eventLogger,
                    "close_permission_screen_success_" + event.source,
                    null,
                )
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(isPermissionScreenVisible = false)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            StartMockClicked -> {
                // With no mock running, mocking starts right away from the current location, mode
                // and route options. Otherwise nothing is started here: pendingMockMode records a
                // mode derived from the running mock type, and DismissModeRequest clears it again.
                if (viewModel.state.value.activeMockType == MockType.None) {
                    viewModel.startMocking(
                        viewModel.mockStatus.value.location,
                        viewModel.mockMode.value,
                        viewModel.routeOptions,
                    )
                } else {
                    while (true) {
                        val currentState = viewModel.mutableState.value
                        // Maps the running mock type to the mode that has to be confirmed.
                        val requestedMode = when (viewModel.state.value.activeMockType.ordinal) {
                            // The mapping uses the enum ordinal, so it depends on the declaration
                            // order of MockType. Ordinal 2 gives RouteMode, ordinal 4 gives null,
                            // and any ordinal above 4 throws NoWhenBranchMatchedException. The
                            // type is read again on each retry of the loop.
                            0 -> SingleLocationMode
                            1 -> JoystickMode
                            2 -> RouteMode
                            3 -> MultiStopMode
                            4 -> null
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val nextState = currentState.copy(pendingMockMode = requestedMode)
                        if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                            break
                        }
                    }
                }
            }
            // Opens developer settings through the navigator. The save-favorite, history, delete,
            // share, marker, route and external-action events each launch their own job in
            // viewModelScope without storing it, so several of them can run at once.
            // OnJoystickMove writes its input straight into the simulator's movementInput.
            OpenDeveloperSettings -> viewModel.settingsNavigator.open()
            is SaveFavoriteClicked -> viewModel.viewModelScope.launch(
                block = SaveFavoriteJob(viewModel, event, null),
            )
            is AddressHistoryAction -> viewModel.viewModelScope.launch(
                block = AddressHistoryJob(viewModel, event, null),
            )
            is OnJoystickMove -> viewModel.simulator.movementInput.value = event.input
            is DeleteFavoriteClicked -> viewModel.viewModelScope.launch(
                block = DeleteFavoriteJob(viewModel, event, null),
            )
            // Play prepares ads first and starts a playback job only if none is stored, so
            // repeated presses never start a second one. isPlaying is set to true even when a job
            // already existed.
            PlayClicked -> {
                viewModel.adsController.prepare()
                if (viewModel.playbackJob == null) {
                    viewModel.playbackJob = viewModel.viewModelScope.launch(
                        block = PlaybackJob(viewModel, null),
                    )
                }
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(isPlaying = true)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            StopClicked -> {
                // The job is cancelled and the field cleared, so the next Play or Resume launches
                // a fresh PlaybackJob.
                viewModel.playbackJob?.cancel(null)
                viewModel.playbackJob = null
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(isPlaying = false)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            // Resume starts playback the same way Play does but leaves isPlaying unchanged.
            ResumeClicked -> {
                viewModel.adsController.prepare()
                if (viewModel.playbackJob == null) {
                    viewModel.playbackJob = viewModel.viewModelScope.launch(
                        block = PlaybackJob(viewModel, null),
                    )
                }
            }
            // Each Refresh launches an untracked RefreshJob, so quick repeated taps can run
            // refreshes concurrently.
            RefreshClicked -> viewModel.viewModelScope.launch(
                block = RefreshJob(viewModel, null),
            )
            is RouteAction -> viewModel.viewModelScope.launch(
                block = RouteActionJob(viewModel, event, null),
            )
            // The speed panel, mode request, timer, dialog and alert events below only set or
            // clear fields of the UI state. Those that carry a user choice also launch a job when
            // the choice is non-null.
            ShowSpeedPanel ->
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(isSpeedPanelVisible = true)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            HideSpeedPanel ->
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(isSpeedPanelVisible = false)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            DismissModeRequest ->
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(pendingMockMode = null)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            is TimerSelected -> {
                // A null duration starts no TimerJob, but pendingTimer is cleared in both cases.
                val duration = event.duration
                if (duration != null) {
                    val durationValue = duration.toLong()
                    viewModel.viewModelScope.launch(block = TimerJob(viewModel, durationValue, null))
                }
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(pendingTimer = null)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            is ShowTimerPicker ->
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(pendingTimer = event.value)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            is SpeedChanged -> {
                // The new speed goes into the UI state first. The simulator's previous speed job
                // is then cancelled and replaced, and the new job is launched in the simulator's
                // own scope rather than viewModelScope.
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(speed = event.speed)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
                val simulator = viewModel.simulator
                simulator.speedJob?.cancel(null)
                simulator.speedJob = simulator.scope.launch(
                    block = SpeedUpdateJob(simulator, event.speed, null),
                )
            }
            FirstMockDialogConfirmed -> {
                // The flag is set to false synchronously, before the dialog is hidden and before
                // FirstMockJob is launched.
                viewModel.isFirstMock = false
                AppUtils.logEvent(viewModel.eventLogger, "first_mock_dialog")
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(isFirstMockDialogVisible = false)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
                viewModel.viewModelScope.launch(block = FirstMockJob(viewModel, null))
            }
            is ShareClicked -> viewModel.viewModelScope.launch(
                block = ShareJob(viewModel, event, null),
            )
            is MarkerAction -> viewModel.viewModelScope.launch(
                block = MarkerActionJob(viewModel, event, null),
            )
            is ShowConfirmDialog ->
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(isConfirmDialogVisible = true, confirmTarget = event.target)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            is ConfirmDialogResult -> {
                // A null target launches no ConfirmDialogJob. In both cases visibility and target
                // are reset in the same state update, so no target from a closed dialog is left
                // behind.
                if (event.target != null) {
                    viewModel.viewModelScope.launch(block = ConfirmDialogJob(viewModel, event, null))
                }
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(isConfirmDialogVisible = false, confirmTarget = null)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            is ShowItemDialog ->
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(pendingItem = event.item)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            is ItemDialogResult -> {
                // As with the confirm dialog, a non-null item launches ItemDialogJob before
                // pendingItem is cleared; a null item only clears it.
                val item = event.item
                if (item != null) {
                    viewModel.viewModelScope.launch(block = ItemDialogJob(viewModel, item, null))
                }
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(pendingItem = null)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            ShowInfoDialog ->
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(isInfoDialogVisible = true)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            HideInfoDialog ->
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(isInfoDialogVisible = false)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            is ExternalAction -> viewModel.viewModelScope.launch(
                block = ExternalActionJob(viewModel, event, null),
            )
            // Clears alertMessage. The fields set by the Show events above are reset only by their
            // matching Hide or result events.
            DismissAlert ->
                while (true) {
                    val currentState = viewModel.mutableState.value
                    val nextState = currentState.copy(alertMessage = null)
                    if (viewModel.mutableState.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Forwards the action unchanged to the PaywallViewModel receiver; this helper keeps no state
     * of its own.
     */
    private fun dispatchSetupEvent(event: Any?) {
        (receiver as PaywallViewModel).onEvent(event as PaywallAction)
    }

    /**
     * Handles settings-screen events. Events that open a dialog set one visibility flag. The
     * matching result events launch a saving job only when a value was chosen, and then always
     * hide the dialog. ConsentRetryEvent opens the theme dialog and ConsentFormEvent closes it;
     * ConsentAcceptEvent opens the map-type dialog and ConsentEvent closes it; ConsentDismissEvent
     * opens the unit dialog and ConsentUpdateEvent closes it.
     */
    private fun handlePrivacyEvent(event: Any?) {
        val viewModel = receiver as SettingsViewModel
        val stateFlow = viewModel.mutableState
        when (val typedEvent = event as PrivacyEvent) {
            is OnLogEvent -> {
                // Each log event is sent twice: once through AppUtils and once to the MixPanel
                // target.
                AppUtils.logEvent(viewModel.eventLogger, typedEvent.name)
                viewModel.eventLogger.log(typedEvent.name, AnalyticsTarget.MixPanel)
            }
            is OnShowPrivacyForm -> {
                // Shows the User Messaging Platform privacy options form over the event's
                // activity, with a new ConsentDismissListener for the dismissal callback.
                UserMessagingPlatform.showPrivacyOptionsForm(
                    typedEvent.activity,
                    ConsentDismissListener(),
                )
            }
            is ConsentFormEvent -> {
                val themeChoice = typedEvent.theme
                // A null theme leaves the saved theme unchanged; the dialog closes either way.
                if (themeChoice != null) {
                    viewModel.viewModelScope.launch(
                        block = UpdateThemeJob(viewModel, themeChoice, null),
                    )
                }
                while (true) {
                    val currentState = stateFlow.value
                    val nextState = currentState.copy(isThemeDialogVisible = false)
                    if (stateFlow.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            ConsentAcceptEvent -> {
                while (true) {
                    val currentState = stateFlow.value
                    val nextState = currentState.copy(isMapTypeDialogVisible = true)
                    if (stateFlow.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            ConsentDismissEvent -> {
                while (true) {
                    val currentState = stateFlow.value
                    val nextState = currentState.copy(isUnitDialogVisible = true)
                    if (stateFlow.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            ConsentRetryEvent -> {
                while (true) {
                    val currentState = stateFlow.value
                    val nextState = currentState.copy(isThemeDialogVisible = true)
                    if (stateFlow.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            is ConsentEvent -> {
                val satelliteValue = typedEvent.value
                // A non-null map-type value is saved by UpdateSatelliteJob; the map-type dialog
                // closes either way.
                if (satelliteValue != null) {
                    viewModel.viewModelScope.launch(
                        block = UpdateSatelliteJob(viewModel, satelliteValue, null),
                    )
                }
                while (true) {
                    val currentState = stateFlow.value
                    val nextState = currentState.copy(isMapTypeDialogVisible = false)
                    if (stateFlow.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            is ConsentUpdateEvent -> {
                val imperialValue = typedEvent.value
                // A non-null unit value is saved by UpdateImperialJob; the unit dialog closes
                // either way.
                if (imperialValue != null) {
                    viewModel.viewModelScope.launch(
                        block = UpdateImperialJob(viewModel, imperialValue, null),
                    )
                }
                while (true) {
                    val currentState = stateFlow.value
                    val nextState = currentState.copy(isUnitDialogVisible = false)
                    if (stateFlow.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Handles reset-screen events on the FakeGpsResetViewModel receiver. Only a confirmed
     * ResetGpsEvent launches ResetGpsJob. An unconfirmed one opens the step-by-step permission
     * dialog instead, and ResetGpsStateEvent closes it. The remaining events set
     * isClickFakeStopButton or show and hide the enable-GPS dialog.
     */
    private fun handleConsentEvent(event: Any?) {
        val viewModel = receiver as FakeGpsResetViewModel
        val stateFlow = viewModel.mutableState
        when (val typedEvent = event as ResetEvent) {
            is ResetGpsEvent -> {
                // An unconfirmed request never launches the reset job; only a later confirmed
                // event starts it.
                if (!typedEvent.confirmed) {
                    while (true) {
                        val currentState = stateFlow.value
                        val nextState = currentState.copy(isStepByStepPermissionDialogOpen = true)
                        if (stateFlow.compareAndSet(currentState, nextState)) {
                            break
                        }
                    }
                } else {
                    viewModel.viewModelScope.launch(
                        block = ResetGpsJob(viewModel, null),
                    )
                }
            }
            ResetGpsStateEvent -> {
                while (true) {
                    val currentState = stateFlow.value
                    val nextState = currentState.copy(isStepByStepPermissionDialogOpen = false)
                    if (stateFlow.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            // Only sets isClickFakeStopButton to true; no event in this handler sets it back to
            // false.
            ShowResetInfo -> {
                while (true) {
                    val currentState = stateFlow.value
                    val nextState = currentState.copy(isClickFakeStopButton = true)
                    if (stateFlow.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            HideResetDialog -> {
                while (true) {
                    val currentState = stateFlow.value
                    val nextState = currentState.copy(isShowDialogEnableGps = false)
                    if (stateFlow.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            ShowResetDialog -> {
                while (true) {
                    val currentState = stateFlow.value
                    val nextState = currentState.copy(isShowDialogEnableGps = true)
                    if (stateFlow.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Every event launches a new LoadRoutesLambda in viewModelScope. The job is neither stored nor
     * cancelled, so overlapping events load concurrently. After the cast, the is-check below
     * always matches.
     */
    private fun handleLocationEvent(event: Any?) {
        val viewModel = receiver as BrideNiaViewModel
        val typedEvent = event as LocationEvent
        when (typedEvent) {
            is LocationEvent -> {
                viewModel.viewModelScope.launch(
                    block = LoadRoutesLambda(viewModel, typedEvent, null),
                )
            }
        }
    }

    /**
     * Handles route search events on the app.route2 RouteViewModel. Typing updates the query
     * together with whether it matches the selected route. MapEventRequest launches a
     * RouteRequestLambda, MapEventFetch replaces the polyline lookup job, and MapEventNavigate
     * stores the chosen route.
     */
    private fun handleRouteSearchEvent(event: Any?) {
        val viewModel = receiver as app.route2.RouteViewModel
        val stateFlow = viewModel.mutableState
        when (val typedEvent = event as RouteSearchEvent) {
            is TextQuery -> {
                while (true) {
                    val currentState = stateFlow.value
                    // isMatchingSelection is true only when a route is selected and its name
                    // equals the typed text exactly, letter case included. For a selected route
                    // named "Home", the text "Home" gives true and "home" gives false; with no
                    // selected route the name is null, so the comparison with a non-null text
                    // gives false.
                    val currentPoint = currentState.selectedRoute
                    val nextState = currentState.copy(
                        isMatchingSelection = currentPoint?.name == typedEvent.text,
                        query = typedEvent.text,
                    )
                    if (stateFlow.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            is MapEventRequest -> {
                viewModel.viewModelScope.launch(
                    block = RouteRequestLambda(viewModel, typedEvent, null),
                )
            }
            is MapEventFetch -> {
                // The previous lookup is cancelled before the query is checked, so even a blank
                // query stops an older lookup from running on after the state is set to empty.
                viewModel.polylineJob?.cancel(null)
                val query = typedEvent.query
                // A blank query sets the empty-polyline state and launches nothing. Otherwise the
                // state switches to loading, and the new PolylineLookupLambda is stored so the
                // next fetch can cancel it.
                if (query.isBlank()) {
                    while (true) {
                        val currentState = stateFlow.value
                        val nextState = currentState.copy(
                            polylineStatus = PolylineEmpty(PolylineState.EmptyPolyline),
                        )
                        if (stateFlow.compareAndSet(currentState, nextState)) {
                            break
                        }
                    }
                } else {
                    while (true) {
                        val currentState = stateFlow.value
                        val nextState = currentState.copy(polylineStatus = RouteLoading)
                        if (stateFlow.compareAndSet(currentState, nextState)) {
                            break
                        }
                    }
                    val scope = viewModel.viewModelScope
                    viewModel.polylineJob = scope.launch(
                        block = PolylineLookupLambda(query, viewModel, null),
                    )
                }
            }
            is MapEventNavigate -> {
                while (true) {
                    val currentState = stateFlow.value
                    val nextState = currentState.copy(selectedRoute = typedEvent.route)
                    if (stateFlow.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Handles route-planner events. Address search, place detail, route fetching and reverse
     * geocoding each keep their own job field: searchJob, placeDetailJob, routeJob and
     * reverseGeocodeJob. Each launch into one of these fields first cancels the job already there,
     * so at most one job of each kind is left running. An unexpected event type throws
     * NoWhenBranchMatchedException.
     */
    private fun handleLocationUpdate(event: Any?) {
        val viewModel = receiver as RoutePlannerViewModel
        val stateFlow = viewModel.mutableState
        when (val typedEvent = event as LocationUpdateEvent) {
            is OnChangeSearchInput -> {
                val newText = typedEvent.text
                while (true) {
                    val currentState = stateFlow.value
                    // Typing wraps the text in TextLocation. SelectOnMapScreenOpen writes
                    // SelectOnMapCoordinates to the same locationInput field, so whichever of the
                    // two events came last decides the input.
                    val nextState = currentState.copy(locationInput = TextLocation(newText))
                    if (stateFlow.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            is OnClickCloseSearchScreen -> {
                // Closing the search screen selects the given address for the given target
                // directly, without any fetch.
                viewModel.selectAddress(
                    typedEvent.address,
                    typedEvent.target,
                )
            }
            is OnClickAddressSearchScreen -> {
                while (true) {
                    val currentState = stateFlow.value
                    val nextState = currentState.copy(searchQuery = typedEvent.query)
                    if (stateFlow.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
                // The query is stored in both cases. A blank query cancels the running place
                // search and empties the results; any other query replaces that search with a new
                // ReloadPlacesJob.
                val query = typedEvent.query
                if (query.isBlank()) {
                    val existingJob = viewModel.searchJob
                    existingJob?.cancel(null)
                    while (true) {
                        val currentState = stateFlow.value
                        val nextState = currentState.copy(searchResults = emptyList())
                        if (stateFlow.compareAndSet(currentState, nextState)) {
                            break
                        }
                    }
                } else {
                    val existingJob = viewModel.searchJob
                    existingJob?.cancel(null)
                    val scope = viewModel.viewModelScope
                    viewModel.searchJob = scope.launch(
                        block = ReloadPlacesJob(viewModel, typedEvent.query, null),
                    )
                }
            }
            is OnClickAddressResult -> {
                val address = typedEvent.address
                // An address with coordinates is selected for its target at once. Without
                // coordinates, the state shows loading and a RoutePlaceDetailJob fetches the
                // details, replacing any earlier detail job.
                if (address.coordinates != null) {
                    viewModel.selectAddress(address, typedEvent.target)
                } else {
                    while (true) {
                        val currentState = stateFlow.value
                        val nextState = currentState.copy(placeDetailStatus = LoadingStatus)
                        if (stateFlow.compareAndSet(currentState, nextState)) {
                            break
                        }
                    }
                    val existingJob = viewModel.placeDetailJob
                    existingJob?.cancel(null)
                    val scope = viewModel.viewModelScope
                    viewModel.placeDetailJob = scope.launch(
                        block = RoutePlaceDetailJob(viewModel, null, address),
                    )
                }
            }
            is OnClickOpenDeleteAddressHistory -> {
                while (true) {
                    val currentState = stateFlow.value
                    val nextState = currentState.copy(deleteHistoryTarget = typedEvent.value)
                    if (stateFlow.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            is OnOptimizeRoute -> {
                // With mode equal to BuildRouteJobState, the target is stored as optimizeTarget.
                // Any other mode toggles showOptimizeDialog: true becomes false, so two such
                // events in a row restore the starting value.
                if (typedEvent.mode == BuildRouteJobState) {
                    while (true) {
                        val currentState = stateFlow.value
                        val nextState = currentState.copy(optimizeTarget = typedEvent.target)
                        if (stateFlow.compareAndSet(currentState, nextState)) {
                            break
                        }
                    }
                } else {
                    val dialogState = viewModel.showOptimizeDialog
                    dialogState.value = !dialogState.value
                }
            }
            ClearRouteEvent -> {
                // Cancels any route request in flight and clears optimizeTarget and routeStatus in
                // one state update.
                viewModel.routeJob?.cancel(null)
                while (true) {
                    val currentState = stateFlow.value
                    val nextState = currentState.copy(optimizeTarget = null, routeStatus = null)
                    if (stateFlow.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            // Clears only the route store; the UI state and routeJob are left as they are.
            ClearRouteStateEvent -> viewModel.routeStore.clear()
            is OnFetchOptimizedRoute -> {
                // sortedWith returns a new list ordered by RouteAddressPositionComparator(2), so
                // the event's own address list is not reordered.
                val sourceList = typedEvent.addresses.sortedWith(
                    RouteAddressPositionComparator(2),
                )
                // The old route job is cancelled before loading is shown. The new FetchRouteJob is
                // stored in routeJob, where ClearRouteEvent or the next fetch can cancel it.
                viewModel.routeJob?.cancel(null)
                while (true) {
                    val currentState = stateFlow.value
                    val nextState = currentState.copy(routeStatus = LoadingStatus)
                    if (stateFlow.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
                val scope = viewModel.viewModelScope
                viewModel.routeJob = scope.launch(
                    block = FetchRouteJob(viewModel, sourceList, typedEvent.option, null),
                )
            }
            is OnCreateRoute -> {
                // Route creation runs as an untracked SortedRouteJob, and later events in this
                // handler do not cancel it.
                viewModel.viewModelScope.launch(
                    block = SortedRouteJob(viewModel, typedEvent, null),
                )
            }
            is SelectOnMapScreenOpen -> {
                while (true) {
                    val currentState = stateFlow.value
                    val nextState = currentState.copy(
                        locationInput = SelectOnMapCoordinates(typedEvent.position),
                    )
                    if (stateFlow.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            is OnUpdateLastCenterTarget -> viewModel.selectedLocation = typedEvent.location
            is FetchAddressSelectOnMapClick -> {
                // Reverse geocoding uses the last center stored by OnUpdateLastCenterTarget, so
                // that event must arrive first; with no stored location the click does nothing.
                // Otherwise any earlier ReverseGeocodeJob is cancelled and replaced.
                val coordinates = viewModel.selectedLocation
                if (coordinates != null) {
                    val existingJob = viewModel.reverseGeocodeJob
                    existingJob?.cancel(null)
                    val scope = viewModel.viewModelScope
                    viewModel.reverseGeocodeJob = scope.launch(
                        block = ReverseGeocodeJob(viewModel, coordinates, typedEvent.option, null),
                    )
                }
            }
            // Clears only errorMessage; the other status fields keep their values.
            FetchNone -> {
                while (true) {
                    val currentState = stateFlow.value
                    val nextState = currentState.copy(errorMessage = null)
                    if (stateFlow.compareAndSet(currentState, nextState)) {
                        break
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Kinds 14 to 19 each forward the event to one BillingRepository method after casting it to
     * BillingEvent. Only the query result is passed back to invoke.
     */
    private fun handleBillingQuery(event: Any?): Any? {
        return (receiver as BillingRepository).query(event as BillingEvent)
    }

    private fun handleBillingEvent(event: Any?) {
        (receiver as BillingRepository).handle(event as BillingEvent)
    }

    private fun handleBillingPurchase(event: Any?) {
        (receiver as BillingRepository).purchase(event as BillingEvent)
    }

    private fun handleBillingAcknowledge(event: Any?) {
        (receiver as BillingRepository).acknowledge(event as BillingEvent)
    }

    private fun handleBillingConsume(event: Any?) {
        (receiver as BillingRepository).consume(event as BillingEvent)
    }

    private fun handleBillingRefresh(event: Any?) {
        (receiver as BillingRepository).refresh(event as BillingEvent)
    }

    /**
     * Passes the failure to the onFailure extension of the CloseableScope receiver; the argument
     * must be a Throwable.
     */
    private fun handleErrorEvent(event: Any?) {
        (receiver as CloseableScope).onFailure(event as Throwable)
    }

    /**
     * Kinds 13 and 11 both reach SetupPermissionViewModel.onEvent through helpers with the same
     * body, so they behave the same.
     */
    private fun handlePermissionEvent(event: Any?) {
        (receiver as SetupPermissionViewModel).onEvent(event as SetupPermissionEvent)
    }

    private fun handleSetupPermissionEvent(event: Any?) {
        (receiver as SetupPermissionViewModel).onEvent(event as SetupPermissionEvent)
    }

    /**
     * Handles a hardware key event for the text field held by the KeyboardViewModel receiver and
     * returns whether the event was consumed. A key-down that yields a printable character becomes
     * a one-character commit, with any pending dead-key accent applied. Other keys are mapped to a
     * key command when getType returns 2, and that command runs on a PreparedSelection. Text
     * changes need the field to be editable; when a change cannot be applied, the event is
     * reported as not consumed.
     */
    private fun handleKeyEvent(event: Any?): Boolean {
        val keyEvent = (event as KeyEventWrapper).nativeEvent
        val keyboardViewModel = receiver as KeyboardViewModel
        var consumed = true
        var textInputResolution: CommitTextCommand? = null
        // Keys with no character report unicodeChar 0, which Character.isISOControl counts as a
        // control character, so they skip the text path. Only key-down events are considered, so
        // releasing a typed key never inserts a second character.
        if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
            val combiner = keyboardViewModel.deadKeyCombiner
            val unicodeChar = keyEvent.unicodeChar
            val codePoint: Int?
            if (unicodeChar and KeyCharacterMap.COMBINING_ACCENT != 0) {
                // A dead key: remember the accent and wait for the next character.
                combiner.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                // The dead key itself produces no text, so the event goes on to the key-command
                // check below instead of the text branch.
                codePoint = null
            } else {
                // A pending accent is used up by the next character whether or not the two
                // combine. getDeadChar returns 0 when they do not combine, and then the plain
                // character is committed alone. Example: a pending acute accent followed by e
                // gives é; followed by a character it cannot combine with, the accent is dropped.
                val deadChar = combiner.pendingDeadChar
                if (deadChar != null) {
                    combiner.pendingDeadChar = null
                    val combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar)
                    codePoint = if (combined == 0) unicodeChar else combined
                } else {
                    codePoint = unicodeChar
                }
            }
            if (codePoint != null) {
                // appendCodePoint writes two UTF-16 chars for code points above U+FFFF, so the
                // committed text can have length 2.
                val text = StringBuilder().appendCodePoint(codePoint).toString()
                textInputResolution = CommitTextCommand(text, 1)
            }
        }
        val state = keyboardViewModel.selectionState
        val typingMode = keyboardViewModel.editable
        // A character is committed only when the field is editable; in a read-only field the event
        // is left unconsumed.
        if (textInputResolution != null) {
            if (typingMode) {
                keyboardViewModel.apply(listOf(textInputResolution))
                state.cachedX = null
            } else {
                consumed = false
            }
        } else if (KeyEventUtils.getType(keyEvent) == 2) {
            // Only events whose getType is 2 are looked up in keyMapping. A mapped command runs if
            // it does not edit text, or if the field is editable.
            val action = keyboardViewModel.keyMapping.map(keyEvent)
            if (action != null && (!action.editsText || typingMode)) {
                // The runner receives localFlag, which starts at true; whatever value it holds
                // after the run is returned as the consumed result.
                val localFlag = Ref.BooleanRef()
                localFlag.element = true
                val runner = KeyCommandRunner(action, keyboardViewModel, localFlag)
                val layoutResult = keyboardViewModel.textState.layoutResult()
                val currentValue = keyboardViewModel.textValue
                val offsetMapping = keyboardViewModel.offsetMapping
                // PreparedSelection starts from the current value, offset mapping, layout and
                // selection state. The command works on it, and the outcome is compared with
                // currentValue afterwards.
                val preparedSelection = PreparedSelection(currentValue, offsetMapping, layoutResult, state)
                runner.invoke(preparedSelection)
                // onValueChange is called only when the selection or the text actually changed,
                // with a copy of the current value that carries the new text and selection. A
                // command with no effect produces no callback.
                if (preparedSelection.selection != currentValue.selection ||
                    preparedSelection.annotatedString != currentValue.annotatedString
                ) {
                    val selection = preparedSelection.selection
                    keyboardViewModel.onValueChange.invoke(
                        currentValue.copy(preparedSelection.annotatedString, selection),
                    )
                }
                // When an undo manager exists, the snapshot flag is set after every mapped
                // command, whether or not the value changed.
                keyboardViewModel.undoManager?.forceNextSnapshot = true
                consumed = localFlag.element
            } else {
                // An unmapped key, or a text-editing command on a non-editable field, is not
                // consumed.
                consumed = false
            }
        } else {
            // An event that produced no text and whose type is not 2 is not consumed.
            consumed = false
        }
        return consumed
    }
}
