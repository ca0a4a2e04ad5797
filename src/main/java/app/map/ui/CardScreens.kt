/*
 * Builds the itinerary screen, a column with the polyline field and route options on top and the
 * route result list filling the rest. SettingsScreen takes the current ItineraryUiState, passes it
 * down, and every user action leaves as an event through onEvent. A change of route state runs
 * handleRouteState in an effect. The list's fit function is kept in remembered state and is called
 * again whenever the route's points or that function change. RouteOptionsPanel shows one route's
 * details with a save button that is disabled while loading.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.map.ui

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import android.util.Pair
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.fragment.app.X_2
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import com.zalnorio.fakegps.R
import com.zalnorio.fakegps.features.common.data.model.RouteAddressModel
import com.google.android.gms.internal.ads.Lr
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import common.SectionTitle
import common.noRippleClickable
import components.ItineraryTextField
import itinerary.ItineraryUiState
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import mockmap.MockMapUiModel
import permission.PermissionStatus
import permission.PermissionUiState
import route.RouteCalculating
import route.RouteEmpty
import route.RouteLoading
import map.model.RouteModel
import route.RouteRunning
import route.RouteSelected
import route.RouteUiState
import route.StringResourceText
import routelist.RouteResultList
import routes.RouteResult
import routes.RouteSearching

/**
 * isActive goes to RouteResultList unchanged, and onBackNavigation is handed both to the back icon
 * in the fields and to handleRouteState.
 */
@Composable
fun SettingsScreen(
    isActive: Boolean,
    uiState: ItineraryUiState,
    onEvent: (Any) -> Unit,
    onBackNavigation: () -> Unit
) {
    val context = LocalContext.current
    // RouteResultList stores its fit function through setFitRoute. The effect below calls it
    // whenever the route points change, and skips the call while none has been stored.
    val (fitRoute, setFitRoute) = remember { mutableStateOf<((List<LatLng>?) -> Unit)?>(null) }
    // Keyed on routeState, so the block runs on first composition and again for each new route
    // state. A change while it is still running cancels the old run before the new one starts.
    LaunchedEffect(uiState.routeState) {
        // Gets the whole uiState, not only the key, together with the context and the back
        // callback.
        handleRouteState(uiState, context, onBackNavigation)
    }
    // The background comes before systemBarsPadding, so it is painted under the status and
    // navigation bars too, while the content is kept clear of them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background, RectangleShape)
            .systemBarsPadding()
    ) {
        // Full width and no weight, so the fields take their own height and the list below gets
        // what is left.
        ItineraryFields(uiState, onEvent, onBackNavigation, Modifier.fillMaxWidth())
        val route = uiState.route
        // While the route is hidden, an empty list is passed, so nothing is drawn.
        val points = if (uiState.showRoute) route?.points ?: emptyList() else emptyList()
        // The weight of 1f gives the list all height left under the fields. setFitRoute is handed
        // over so the list can store its fit function in this screen's state.
        RouteResultList(
            isActive,
            emptyList(),
            points,
            setFitRoute,
            false,
            null,
            Modifier.fillMaxWidth().weight(1f)
        )
    }
    val routePoints = uiState.route?.points
    // Keyed on both values, so the fit also runs when the function is first stored. Example:
    // points arrive while fitRoute is still null and nothing happens; once the list stores its
    // function, the effect restarts and fits those same points.
    LaunchedEffect(routePoints, fitRoute) {
        // Unlike the drawn points, these are not cleared when showRoute is false, so the fit gets
        // the route's points, or null when there is no route.
        fitRoute?.invoke(routePoints)
    }
}

/**
 * Shows one route's details under a padded divider, with a save button at the right end.
 */
@Composable
fun RouteOptionsPanel(route: RouteResult, isLoading: Boolean, onEvent: (Any) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        HorizontalDivider(Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp))
        // The 16dp side padding lines the details up with the divider above. RouteDetails places
        // its parts in this ConstraintLayout's scope.
        ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp)) {
            RouteDetails(route, onEvent)
        }
        // While isLoading is true the button is disabled, so taps send no save event. Align End
        // puts it at the column's right edge.
        Button(
            onClick = { saveRoute(onEvent, route) },
            modifier = Modifier.align(Alignment.End).padding(top = 8.dp, end = 8.dp),
            enabled = !isLoading
        ) {
            SaveRouteLabel()
        }
    }
}

/**
 * Stacks a top bar, the polyline field with a paste button, and the animated route options. The
 * caller's modifier goes on the outer Box.
 */
@Composable
fun ItineraryFields(
    uiState: ItineraryUiState,
    onEvent: (Any) -> Unit,
    onBackNavigation: () -> Unit,
    modifier: Modifier
) {
    // The keyboard, clipboard and focus handles are read once per composition and all three go to
    // pasteFromClipboard together with onEvent.
    val keyboardController = LocalSoftwareKeyboardController.current
    val clipboardManager = LocalClipboardManager.current
    val focusManager = LocalFocusManager.current
    Box(modifier = modifier) {
        // The bar shows during both address search and route calculation.
        if (uiState.searchState is RouteSearching || uiState.routeState is RouteCalculating) {
            // Drawn first in the Box and aligned to its bottom edge, so the column that follows is
            // laid over the same area.
            LinearProgressIndicator(Modifier.fillMaxWidth().align(Alignment.BottomCenter))
        }
        Column(modifier = Modifier.fillMaxWidth()) {
            TopAppBar(
                title = { ItineraryTitle() },
                navigationIcon = { ItineraryBackIcon(onBackNavigation) }
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val label = stringResource(R.string.itinerary_polyline_label_textfield)
                // The shown value is uiState.polylineText, and each edit is passed on only as an
                // event through updatePolyline. The weight of 1f gives the field the row's width
                // left after the button.
                ItineraryTextField(
                    value = uiState.polylineText,
                    label = label,
                    onValueChange = { updatePolyline(onEvent, it) },
                    shape = RoundedCornerShape(10.dp),
                    modifier = Modifier.weight(1f)
                )
                // The icon uses onBackground at 0.7 alpha, and the border uses the same 0.7 so
                // both match. The disabled colour takes 0.38 of that, about 0.27 overall.
                val iconColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f)
                OutlinedIconButton(
                    onClick = { pasteFromClipboard(keyboardController, onEvent, clipboardManager, focusManager) },
                    modifier = Modifier.padding(start = 8.dp),
                    shape = RoundedCornerShape(10.dp),
                    colors = IconButtonDefaults.iconButtonColors(
                        contentColor = iconColor,
                        disabledContentColor = iconColor.copy(alpha = 0.38f)
                    ),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f))
                ) {
                    PasteIcon()
                }
            }
            // RouteOptions animates in and out whenever showRoute flips, and after the exit
            // animation it leaves the composition.
            AnimatedVisibility(visible = uiState.showRoute) {
                RouteOptions(uiState, onEvent)
            }
        }
    }
}

