@file:JvmName("CardKt")

package app.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.map.ui.NoItineraryMessage
import app.task.call
import app.ui.MultiLambda
import com.google.android.gms.internal.measurement.asBlock
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.map.ui.DeveloperModeInstructions
import app.map.ui.GpsPermissionDescription
import app.map.ui.MockLocationPermissionDescription
import app.map.ui.NavigationHeader
import app.map.ui.NotificationPermissionDescription
import app.map.ui.RouteStateContent
import app.map.ui.SpeedLabel
import route.RouteUiState

// The names the restart lambdas (app.ui.ActionLambda, SliderLambda, ProgressLambda, MultiLambda) give the
// composables of app/map/ui/CardKt.kt; each of those restarts through the lambda that calls it.

/** [GpsPermissionDescription] ([app.ui.ActionLambda] 0). */
@Composable
fun CardHeader(modifier: Modifier) = GpsPermissionDescription(modifier)

/** [NotificationPermissionDescription] ([app.ui.ActionLambda] 1). */
@Composable
fun CardBody(modifier: Modifier) = NotificationPermissionDescription(modifier)

/** [DeveloperModeInstructions] ([app.ui.ActionLambda] 2). */
@Composable
fun CardFooter(modifier: Modifier) = DeveloperModeInstructions(modifier)

/** [NavigationHeader] ([app.ui.ActionLambda] 3). */
@Composable
fun CardIcon(modifier: Modifier) = NavigationHeader(modifier)

/** [MockLocationPermissionDescription] ([app.ui.ActionLambda] 4). */
@Composable
fun CardDivider(modifier: Modifier) = MockLocationPermissionDescription(modifier)

/** [SpeedLabel] ([app.ui.SliderLambda]). */
@Composable
fun SliderRow(useMiles: Boolean, speed: Double, onSpeedChange: (Float) -> Unit, modifier: Modifier) =
    SpeedLabel(useMiles, speed, onSpeedChange, modifier)

/** [RouteStateContent], its padding in dp ([app.ui.ProgressLambda]). */
@Composable
fun StatusCard(
    horizontalPadding: Float, useMiles: Boolean, routeUiState: RouteUiState, speed: Double, onEvent: (Any) -> Unit,
    onNavigateTo: (String) -> Unit,
) = RouteStateContent(horizontalPadding.dp, useMiles, routeUiState, speed, onEvent, onNavigateTo)

/** [NoItineraryMessage] (lowered, in [app.ui.MultiLambda] 0's argument order; it restarts through that lambda). */
@Suppress("UNCHECKED_CAST")
fun CardAction(changed: Int, composer: Composer, modifier: Modifier, onNavigateTo: Function1<*, *>) {
    val restart = composer.startRestartGroup(-505328390)
    restart.call { NoItineraryMessage(onNavigateTo as (String) -> Unit, modifier) }
    restart.endRestartGroup()?.updateScope(MultiLambda(onNavigateTo, changed, 0, modifier).asBlock())
}
