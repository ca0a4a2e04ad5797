package widgetstate

import android.content.Context
import app.location.LocationServiceData
import app.location.parseLocation
import app.location.sim.MockLocationController
import app.premium.PremiumEntitlementTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import map.model.MockMode
import permissions.hasRequiredPermissions
import preferences.PreferencesRepository

/**
 * The widget's state: premium first, then the permissions, then the running mock with the last
 * mocked location (a stopped widget starts a single point there). It is shared while a widget
 * session collects it, so the permissions are checked again by the next session.
 */
class WidgetStateHolder(
    private val context: Context,
    premiumTracker: PremiumEntitlementTracker,
    mockLocationController: MockLocationController,
    preferencesRepository: PreferencesRepository,
    scope: CoroutineScope,
) {
    val state: StateFlow<WidgetState?> = combine(
        premiumTracker.premiumStatus,
        mockLocationController.mockTypeState,
        preferencesRepository.observePreferences("pref_last_location"),
    ) { isPremium, mode, lastLocation ->
        when {
            !isPremium -> PremiumRequiredState
            !hasRequiredPermissions(context) -> PermissionRequiredState
            else -> ReadyState(
                MockStatus(
                    mode,
                    LocationServiceData(lastLocation.parseLocation(), if (mode == MockMode.None) MockMode.SinglePoint else mode)
                )
            )
        }
    }.stateIn(scope, SharingStarted.WhileSubscribed(), InitialState)
}
