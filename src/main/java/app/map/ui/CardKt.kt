/*
 * Gathers top-level helpers and Compose UI for a location-mocking map screen. The permission
 * helpers read the global development-settings flag, the mock-location app op and the two location
 * permissions. isDeveloperModeEnabled folds these into one boolean, while reportPermissionState
 * hands each one to a PermissionStatus callback. MapContent hosts the GoogleMap, sends map taps
 * back through changeLatLng and sends camera moves out through its callbacks. RouteStateContent
 * picks the bottom content from the RouteUiState subtype. appendPolylineValue and decodePolyline
 * are the two halves of one printable 5-bit polyline scheme, and the check functions build
 * range-error messages, with checkFromToIndex calling positionIndexMessage.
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
import androidx.compose.runtime.currentComposer
import app.card.CardAction
import app.map.restartable
import app.ui.ActionLambda
import app.ui.SliderLambda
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
import app.favorites.map.AddressSummary
import app.favorites.map.CameraCallbackInvoker
import app.favorites.map.FavoriteClusterItem
import app.favorites.map.MarkerItemsLoader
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
import route.RouteEmpty
import route.RouteLoading
import map.model.FavoriteModel
import map.model.RouteModel
import route.RouteRunning
import route.RouteSelected
import route.RouteUiState
import route.StringResourceText

/**
 * Callback contract with two abstract methods: one receives an Int failure reason and the other a
 * loaded Typeface together with whether it came from a cache, so every subclass must implement
 * both.
 */
abstract class TypefaceLoadCallback {
    abstract fun onFontRetrievalFailed(reason: Int)

    abstract fun onFontRetrieved(typeface: Typeface, fromCache: Boolean)
}

/**
 * Appends one signed integer in the encoding that decodePolyline reads. That decoder treats values
 * as running deltas scaled by 1e-5, so coordinates only round-trip when they go in as differences
 * of coordinates times 1e5.
 */
fun appendPolylineValue(value: Long, buffer: StringBuffer) {
    // Zigzag step: shifting left and inverting negatives moves the sign into bit 0, so 0, -1, 1
    // and -2 become 0, 1, 2 and 3, and small magnitudes of either sign stay short.
    var v = value shl 1
    if (value < 0) v = v.inv()
    // Emits 5 bits at a time, lowest first, sets 0x20 on every chunk but the last to mark that
    // more follow, and adds 63 so each one lands in printable ASCII. For 16, v is 32, so '_' (0x20
    // + 63) is appended, v becomes 1, and the final chunk adds '@' (1 + 63), giving "_@".
    while (v >= 0x20) {
        buffer.append(Character.toChars(((0x20L or (v and 0x1f)) + 63).toInt()))
        v = v shr 5
    }
    // The last chunk is below 0x20, so its continuation bit is clear, which is where
    // decodePolyline stops reading this value.
    buffer.append(Character.toChars((v + 63).toInt()))
}

/**
 * Walks the ContextWrapper chain through baseContext until it finds an Activity. A context that is
 * neither an Activity nor a wrapper ends the search with null.
 */
fun Context.findActivity(): Activity? = try {
    when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
} catch (e: Exception) {
    // Any exception during the walk is passed to S7.b_2.a().c, and the function then yields null
    // instead of throwing.
    S7.b_2.a().c(e)
    null
}

/**
 * Reads this package's manifest meta-data and returns the geo API_KEY entry, or an empty string
 * when that key is absent from the bundle.
 */
fun getMapsApiKey(context: Context): String {
    val applicationInfo =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
    return applicationInfo.metaData.getString("com.google.android.geo.API_KEY", "").toString()
}

/**
 * Maps a single-bit flag to its bit position, from 1 → 0 up to 512 → 9, so 64 (2^6) gives 6. Zero,
 * combined bits such as 3, and anything above 512 throw IllegalArgumentException with a message
 * built by Lr.i from the flag.
 */
fun getFlagIndex(flag: Int): Int = when (flag) {
    1 -> 0
    2 -> 1
    4 -> 2
    8 -> 3
    16 -> 4
    32 -> 5
    64 -> 6
    128 -> 7
    256 -> 8
    512 -> 9
    else -> throw IllegalArgumentException(Lr.i(flag, "type needs to be >= FIRST and <= LAST, type="))
}

/**
 * True only when all three conditions hold: the development-settings flag is nonzero, the
 * mock-location op is allowed for this app, and both location checks pass. The && chain stops at
 * the first false one.
 */
val Context.isDeveloperModeEnabled: Boolean
    get() = Settings.Global.getInt(contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0 &&
            isMockLocationAllowed && hasLocationPermission

/**
 * Both the fine and the coarse check must return 0, so granting only one of them yields false.
 */
val Context.hasLocationPermission: Boolean
    get() = w1_2.v(this, "android.permission.ACCESS_FINE_LOCATION") == 0 &&
            w1_2.v(this, "android.permission.ACCESS_COARSE_LOCATION") == 0

/**
 * Reads the mock-location app op for this process's uid and package. Only MODE_ALLOWED counts, so
 * the default, ignored and errored modes all give false.
 */
val Context.isMockLocationAllowed: Boolean
    get() = try {
        val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            appOpsManager.unsafeCheckOpNoThrow("android:mock_location", Process.myUid(), packageName)
        else appOpsManager.checkOp(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), packageName)
                ) == AppOpsManager.MODE_ALLOWED
    } catch (e: Exception) {
        // Any exception, including a failed service lookup or cast, is reported as not allowed
        // rather than propagated.
        false
    }

fun NavController.navigateSafely(route: String) {
    // An exception from navigate, such as a route with no matching destination, is passed to
    // S7.b_2.a().c instead of crashing, and the caller gets no sign that navigation failed.
    try {
        navigate(route) {}
    } catch (e: Exception) {
        S7.b_2.a().c(e)
    }
}

/**
 * Each edge is rounded with Math.round, which sends halves toward positive infinity, so a left of
 * 1.5 becomes 2 but -1.5 becomes -1.
 */
fun Rect.toIntRect(): IntRect =
    IntRect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom))

/**
 * Lowercases only ASCII A to Z and leaves every other character, accented letters included, as it
 * is.
 */
fun String.toLowerCaseAscii(): String {
    var i = 0
    // Scans for the first uppercase ASCII letter, and when none exists the same String instance is
    // returned without a copy.
    while (i < length) {
        if (this[i] in 'A'..'Z') {
            // On the first hit the string is copied once and the inner loop carries on from that
            // index, so the earlier characters, already known to be non-uppercase, are not
            // revisited.
            val chars = toCharArray()
            while (i < length) {
                val c = chars[i]
                if (c in 'A'..'Z') {
                    // ASCII upper and lower case differ only in bit 0x20, so XOR turns 'A' (65)
                    // into 'a' (97).
                    chars[i] = (c.code xor 0x20).toChar()
                }
                i++
            }
            return String(chars)
        }
        i++
    }
    return this
}

fun formatOneDecimal(value: Float): String {
    // NaN and the infinities are returned as words before any arithmetic, because converting them
    // to Int would give 0 or the Int extremes.
    if (value.isNaN()) return "NaN"
    if (value.isInfinite()) {
        return if (value < 0f) "-Infinity" else "Infinity"
    }
    // Always one decimal, so factor is 10. 1.25 gives 12.5, which rounds up to 13, giving "1.3".
    // For negatives, -1.25 gives -12.5 and truncates to -12. The difference of -0.5 meets the
    // negative check, so it rounds away from zero to -13, giving "-1.3".
    val decimals = max(1, 0)
    val factor = 10.0.pow(decimals).toFloat()
    val scaled = value * factor
    // toInt truncates toward zero and saturates, so a scaled value beyond the Int range, such as
    // 3e9, clamps to Int.MAX_VALUE and the output stays near Int.MAX_VALUE / 10.
    val truncated = scaled.toInt()
    val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else if (scaled - truncated <= -0.5f) truncated - 1 else truncated) / factor
    // The result goes through Float.toString, so large magnitudes print in exponent form, for
    // example 1.0E7 rather than 10000000.0.
    if (decimals > 0) return rounded.toString()
    return rounded.toInt().toString()
}

// Collects scrollable semantics nodes below the given node, depth first
fun parseRequesterType(bundle: Bundle): Int {
    (bundle.getBundle("com.google.ads.mediation.admob.AdMobAdapter") ?: bundle).getString("query_info_type").let {
        // The AdMob adapter's nested bundle is read when present, otherwise the top-level bundle
        // is used. A missing or empty query_info_type yields 2.
        if (TextUtils.isEmpty(it)) return 2
        // The codes skip 2, which is left for the unset and unknown cases: requester_type_0 gives
        // 1, requester_type_1 gives 3, and so on up to requester_type_8 giving 10. Any other
        // string also gives 2.
        return when (it) {
            "requester_type_0" -> 1; "requester_type_1" -> 3; "requester_type_2" -> 4; "requester_type_3" -> 5
            "requester_type_4" -> 6; "requester_type_5" -> 7; "requester_type_6" -> 8; "requester_type_7" -> 9
            "requester_type_8" -> 10; else -> 2
        }
    }
}

/**
 * Turns a requester_type_N string into its digit, so requester_type_4 becomes "4". Null or empty
 * input becomes "unspecified", and any other text is returned unchanged.
 */
fun normalizeRequesterType(s: String?): String {
    if (TextUtils.isEmpty(s)) return "unspecified"
    // The else branch only runs for non-empty input, which TextUtils.isEmpty has already shown to
    // be non-null, so s!! always receives a value.
    return when (s) {
        "requester_type_0" -> "0"; "requester_type_1" -> "1"; "requester_type_2" -> "2"
        "requester_type_3" -> "3"; "requester_type_4" -> "4"; "requester_type_5" -> "5"; "requester_type_6" -> "6"
        "requester_type_7" -> "7"; "requester_type_8" -> "8"; else -> s!!
    }
}

/**
 * Returns silently when 0 <= index < size; otherwise it throws with a message chosen by which
 * bound failed. For example, index 5 with size 3 gives "index (5) must be less than size (3)".
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) return
    val message = if (index >= 0) {
        // A negative size is only detected when index is non-negative. Index 0 with size -1 throws
        // IllegalArgumentException, while index -1 with size -1 reports the negative index
        // instead.
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        "index ($index) must be less than size ($size)"
    } else {
        "index ($index) must not be negative"
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * Accepts 0 <= start <= end <= size. An end equal to size is valid as an exclusive bound, and
 * start == end describes an empty range.
 */
fun checkFromToIndex(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start in 0..size) {
                if (end in 0..size) {
                    "end index ($end) must not be less than start index ($start)"
                } else {
                    positionIndexMessage(end, size, "end index")
                }
            } else {
                positionIndexMessage(start, size, "start index")
            }
        )
    }
}

/**
 * The negative-index case is checked first, so a negative size only throws
 * IllegalArgumentException when the index itself is non-negative.
 */
fun positionIndexMessage(index: Int, size: Int, description: String): String {
    if (index < 0) {
        return "$description ($index) must not be negative"
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return "$description ($index) must not be greater than size ($size)"
}

@Composable
fun GpsPermissionDescription(modifier: Modifier) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.dialog_permission_descr_gps),
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun NotificationPermissionDescription(modifier: Modifier) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.dialog_permission_descr_notification),
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun WrappedContentBox(modifier: Modifier, content: @Composable () -> Unit) {
    // Clip comes before background so the translucent gray fill takes the 5 dp rounded corners.
    // heightIn keeps the box at least 48 dp tall, and the content is centered in it.
    Box(
        modifier = modifier
            .heightIn(min = 48.dp)
            .clip(RoundedCornerShape(5.dp))
            .background(Color.Gray.copy(alpha = 0.2f), RectangleShape)
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@Composable
fun DeveloperModeInstructions(modifier: Modifier) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.dialog_permission_descr_developer_mode),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = stringResource(R.string.dialog_permission_where_descr_1_developer_mode),
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium
        )
        // The place of the developer options differs between device makers
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        // Only exact lowercase matches pick a maker-specific string, and every other maker gets
        // the shared fallback steps. Lowercasing with Locale.ROOT keeps the match independent of
        // the device language.
        val stepsRes = when (manufacturer) {
            "samsung" -> R.string.dialog_permission_where_samsung_developer_mode
            "htc" -> R.string.dialog_permission_where_htc_developer_mode
            "lg" -> R.string.dialog_permission_where_lg_developer_mode
            else -> R.string.dialog_permission_where_google_onePlus_developer_mode
        }
        Text(
            text = stringResource(stepsRes),
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 20.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            text = stringResource(R.string.dialog_permission_where_descr_2_developer_mode),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium
        )
        // The screenshot box spans 70% of the column width and is centered with align, with
        // vertical padding separating it from the text around it.
        WrappedContentBox(
            Modifier.fillMaxWidth(0.7f).align(Alignment.CenterHorizontally).padding(top = 12.dp, bottom = 20.dp)
        ) {
            DeveloperOptionsImage()
        }
        Text(
            text = stringResource(R.string.dialog_permission_where_descr_3_developer_mode),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun ClickableTitleItem(title: String, description: String, onClickItem: () -> Unit) {
    val border = BorderStroke(1.dp, MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f))
    // Modifier order matters here. Clip and border share the 16 dp shape, clickable sits inside
    // them so its ripple is clipped to the rounded card, and padding comes last so the padded area
    // still responds to taps.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .border(border, RoundedCornerShape(16.dp))
            .clickable { onClickItem() }
            .padding(horizontal = 16.dp, vertical = 16.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 4.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = description,
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
fun HorizontalDivider(
    modifier: Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground,
    thickness: Dp = 0.5.dp
) {
    // A full-width box whose height equals thickness and which is filled with color; the 0.5 dp
    // default keeps it a hairline.
    Box(modifier = modifier.fillMaxWidth().height(thickness).background(color, RectangleShape))
}

@Composable
fun MapContent(
    currentLocation: LatLng?,
    mockMapUiModel: MockMapUiModel,
    targetLocation: LatLng?,
    changeLatLng: (LatLng) -> Unit,
    routePoints: List<LatLng>?,
    isRouteRunning: Boolean,
    favorites: List<Any>,
    paddingMap: PaddingValues,
    isSatellite: Boolean,
    onCameraChanged: ((AddressSummary) -> Unit)?,
    skipCameraTracking: Boolean,
    onFavoriteClick: ((CameraPosition) -> Unit)?,
    modifier: Modifier
) {
    // Theme colors are read here in the outer composable and passed into MapOverlays as plain
    // values.
    val secondaryColor = MaterialTheme.colorScheme.secondary
    val primaryColor = MaterialTheme.colorScheme.primary
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val cameraPositionState = rememberCameraPositionState()
    // When tracking is on, the effect is keyed on the camera position, so every camera move
    // cancels the previous run and calls onFavoriteClick with the new position. Switching
    // skipCameraTracking to true removes the effect from composition.
    if (!skipCameraTracking) {
        LaunchedEffect(cameraPositionState.position) {
            onFavoriteClick?.invoke(cameraPositionState.position)
        }
    }
    val favoriteState = remember { mutableStateOf<List<FavoriteClusterItem>>(emptyList()) }
    // The list becomes the markers' items in state so the overlays read it from state.
    LaunchedEffect(favorites) {
        // Only FavoriteModel entries are kept and any other element type in favorites is ignored.
        // Any change to favorites restarts this effect with the new list.
        MarkerItemsLoader(favoriteState, favorites.filterIsInstance<FavoriteModel>())(this)
    }
    Box(modifier = modifier) {
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            properties = MapProperties(
                mapStyleOptions = K6.j.a(context),
                mapType = if (isSatellite) MapType.SATELLITE else MapType.NORMAL
            ),
            uiSettings = MapUiSettings(
                mapToolbarEnabled = false,
                myLocationButtonEnabled = false,
                zoomControlsEnabled = false
            ),
            onMapClick = { changeLatLng(it) },
            contentPadding = paddingMap
        ) {
            // The overlays get changeLatLng as well, the same callback that onMapClick uses to
            // report the tapped coordinate.
            MapOverlays(
                targetLocation, routePoints, mockMapUiModel, currentLocation, isRouteRunning,
                favoriteState, changeLatLng, context, primaryColor, secondaryColor
            )
        }
    }
    // Runs once and hands the caller the camera's commands. Each command moves the camera from a coroutine.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the onCameraChanged captured on first composition stays in use and a
        // different lambda passed later is not picked up. A null callback means nothing is
        // started.
        onCameraChanged?.let { CameraCallbackInvoker(it, coroutineScope, cameraPositionState)(this) }
    }
}

@Composable
fun SpeedLabel(useMiles: Boolean, speed: Double, onSpeedChange: (Float) -> Unit, modifier: Modifier) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    val textStyle = MaterialTheme.typography.bodyMedium
    // Width reserved so the label does not jump while the speed changes
    val labelSize = remember {
        // Measured once with the SemiBold variant of the body style and never again, since
        // remember has no keys.
        textMeasurer.measure(" 250 km/h", textStyle.copy(fontWeight = FontWeight.SemiBold)).size
    }
    Column(modifier = modifier) {
        SectionTitle(R.string.map_top_display_itinerary_setting, Modifier)
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            val speedText = if (useMiles) {
                // Speed is treated as km/h. For miles it is multiplied by 0.621371 and rounded, so
                // 100 gives 62; otherwise it is rounded directly, so 99.6 gives 100.
                StringResourceText(R.string.speed_in_miles_per_hour, arrayOf((0.621371 * speed).roundToInt()))
            } else {
                StringResourceText(R.string.speed_in_km_per_hour, arrayOf(speed.roundToInt()))
            }
            // The text is end-aligned inside the reserved width, so the digits grow to the left
            // and the slider beside them keeps its position.
            Text(
                text = speedText.asString(context),
                modifier = Modifier.width(with(density) { labelSize.width.toDp() }),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
            // The slider covers 0 to 200 and passes the raw float to onSpeedChange, so only the
            // label rounds. The slider takes the rest of the row's width through weight.
            Slider(
                value = speed.toFloat(),
                onValueChange = onSpeedChange,
                modifier = Modifier.weight(1f).padding(start = 12.dp, end = 12.dp),
                valueRange = 0f..200f,
                colors = SliderDefaults.colors(
                    thumbColor = MaterialTheme.colorScheme.secondary,
                    activeTrackColor = MaterialTheme.colorScheme.secondary,
                    inactiveTrackColor = MaterialTheme.colorScheme.secondaryContainer
                )
            )
        }
    }
}

@Composable
fun RouteStateContent(
    horizontalPadding: Dp,
    useMiles: Boolean,
    routeUiState: RouteUiState,
    speed: Double,
    onEvent: (Any) -> Unit,
    onNavigateTo: (String) -> Unit
) {
    // Scrolls vertically and animates its height when the route state switches between the
    // differently sized branches below.
    Column(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .verticalScroll(rememberScrollState())
            .animateContentSize()
    ) {
        // Square spacers at the top and bottom make the vertical margin equal to
        // horizontalPadding.
        Spacer(Modifier.size(horizontalPadding))
        // RouteLoading and RouteEmpty are matched by equality, while RouteSelected and
        // RouteRunning are matched by type. Any other RouteUiState reaches the
        // NoWhenBranchMatchedException below.
        if (routeUiState == RouteLoading) {
            restartable(ActionLambda(Modifier.fillMaxWidth(), 0, 3)) {
            NavigationHeader(Modifier.fillMaxWidth())
            }
        } else if (routeUiState != RouteEmpty) {
            if (routeUiState is RouteSelected) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    RouteEndpointsHeader(routeUiState.route, Modifier.fillMaxWidth())
                    // The button starts navigation through openNavigation, passing along the
                    // caller's onNavigateTo.
                    Button(
                        onClick = { openNavigation(onNavigateTo) },
                        modifier = Modifier.fillMaxWidth().padding(top = 10.dp)
                    ) {
                        StartNavigationButtonLabel()
                    }
                }
            } else {
                if (routeUiState !is RouteRunning) {
                    throw NoWhenBranchMatchedException()
                }
                Column(modifier = Modifier.fillMaxWidth()) {
                    RouteEndpointsHeader(routeUiState.route, Modifier.fillMaxWidth())
                    // Slider moves go through changeSpeed with onEvent. The slider and label show
                    // the speed parameter, so they only change when the caller recomposes with a
                    // new value.
                    val onSpeedChange: (Float) -> Unit = { newSpeed -> changeSpeed(onEvent, newSpeed) }
                    restartable(SliderLambda(useMiles, speed, onSpeedChange, Modifier.fillMaxWidth().padding(top = 16.dp), 0)) {
                    SpeedLabel(
                        useMiles,
                        speed,
                        onSpeedChange,
                        Modifier.fillMaxWidth().padding(top = 16.dp)
                    )
                    }
                }
            }
        } else {
            CardAction(0, currentComposer, Modifier.fillMaxWidth(), onNavigateTo)
        }
        Spacer(Modifier.size(horizontalPadding))
    }
}

@Composable
fun RouteEndpointsHeader(route: RouteModel, modifier: Modifier) {
    Column(modifier = modifier) {
        SectionTitle(R.string.bottom_nav_navigation, Modifier.padding(bottom = 8.dp))
        // Start and end names come from the first and last addresses. An empty list gives two
        // empty strings, and a single address makes both names the same; the names and the address
        // count go to C1_2.o.
        val first: RouteAddressModel? = route.addresses.firstOrNull()
        val startName = first?.displayName ?: ""
        val addresses = route.addresses
        val last: RouteAddressModel? = addresses.lastOrNull()
        val endName = last?.displayName ?: ""
        C1_2.o(startName, endName, addresses.size, Modifier.fillMaxWidth())
    }
}

@Composable
fun NavigationHeader(modifier: Modifier) {
    Column(modifier = modifier) {
        SectionTitle(R.string.bottom_nav_navigation, Modifier.padding(bottom = 8.dp))
        // While a route loads, only the section title and a centered spinner are shown.
        CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
    }
}

@Composable
fun NoItineraryMessage(onNavigateTo: (String) -> Unit, modifier: Modifier) {
    Column(modifier = modifier) {
        SectionTitle(R.string.bottom_nav_navigation, Modifier.padding(bottom = 8.dp))
        Text(
            text = stringResource(R.string.map_top_display_itinerary_not_selected_descr),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Light,
            style = MaterialTheme.typography.bodyLarge
        )
        // The button passes onNavigateTo to openItinerarySelection rather than navigating
        // directly.
        Button(
            onClick = { openItinerarySelection(onNavigateTo) },
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp)
        ) {
            SelectItineraryButtonLabel()
        }
    }
}

@Composable
fun OnBoardingAdsText() {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // fontSize 30.sp overrides the size from titleLarge, while the style's other attributes
        // still apply.
        Text(
            text = stringResource(R.string.on_boarding_ads_title),
            modifier = Modifier.padding(bottom = 8.dp),
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 30.sp,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = stringResource(R.string.on_boarding_ads_desc),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Light,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

@Composable
fun MockLocationPermissionDescription(modifier: Modifier) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.dialog_permission_descr_select_app_mock_location),
            modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium
        )
        // Each description is followed by a screenshot box, and the second box is wider at 80% of
        // the column width.
        WrappedContentBox(
            Modifier.fillMaxWidth(0.7f).align(Alignment.CenterHorizontally).padding(top = 12.dp, bottom = 20.dp)
        ) {
            MockLocationAppImage()
        }
        Text(
            text = stringResource(R.string.dialog_permission_descr_2_select_app_mock_location),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium
        )
        WrappedContentBox(
            Modifier.fillMaxWidth(0.8f).align(Alignment.CenterHorizontally).padding(top = 12.dp, bottom = 20.dp)
        ) {
            MockLocationSettingImage()
        }
    }
}

fun Context.reportPermissionState(onResult: (PermissionStatus) -> Unit) {
    // Starts false, so an exception from the notification check leaves notifications reported as
    // disabled.
    var notificationsEnabled = false
    // Unlike isDeveloperModeEnabled, the raw development-settings flag is reported on its own,
    // next to the separate mock-location and permission results.
    val developerSettingsEnabled =
        Settings.Global.getInt(contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0
    val mockLocationAllowed = isMockLocationAllowed
    val locationGranted = hasLocationPermission
    try {
        // Below API 33, notifications are reported as enabled without any check. From 33 on, the
        // answer comes from areNotificationsEnabled on B1.u_2(this).a.
        notificationsEnabled =
            if (Build.VERSION.SDK_INT >= 33) B1.u_2(this).a.areNotificationsEnabled() else true
    } catch (e: Exception) {
    }
    // onResult is called once, synchronously, with the values in the order developer settings,
    // mock location, location permission, notifications.
    onResult(PermissionStatus(developerSettingsEnabled, mockLocationAllowed, locationGranted, notificationsEnabled))
}

fun createMarkerBitmap(context: Context, drawableRes: Int, color: Int?): K6.b_2? {
    // Returns null when getDrawable yields no drawable.
    val drawable = context.getDrawable(drawableRes) ?: return null
    // A non-null color requires a GradientDrawable, since the cast fails for any other drawable
    // type. A null color keeps the drawable's own color.
    color?.let { (drawable as GradientDrawable).setColor(it) }
    // Bounds and bitmap both use the intrinsic size, so the drawable fills the bitmap exactly. A
    // drawable with no intrinsic size reports -1, and createBitmap then throws.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    drawable.draw(Canvas(bitmap))
    // The drawn bitmap is passed to x6.f_2.w, and that call's result is returned.
    return x6.f_2.w(bitmap)
}

/**
 * Builds the path filesDir/datastore/fileName from the application context without creating
 * anything on disk.
 */
fun Context.getDataStoreFile(fileName: String): File =
    File(applicationContext.filesDir, "datastore/$fileName")

/**
 * Reads the values in pairs, latitude then longitude, each one a delta added to a running total.
 * An empty string gives an empty list, and input that ends partway through a value runs the index
 * past the end and throws.
 */
fun decodePolyline(encoded: String): ArrayList<LatLng> {
    val length = encoded.length
    val list = ArrayList<LatLng>()
    var index = 0
    var latitude = 0
    var longitude = 0
    while (index < length) {
        // Each chunk is its character minus 64, which is one less than the encoder's payload plus
        // continuation bit. Starting result at 1 cancels these offsets: for "_@", chunk 31 makes
        // 32, then chunk 0 adds nothing, leaving 32, the same as the plain 5-bit sum of 0 and 1
        // shifted by 5.
        var result = 1
        var shift = 0
        var chunk: Int
        do {
            chunk = encoded[index++].code - 64
            result += chunk shl shift
            shift += 5
        } while (chunk >= 31)
        // Bit 0 holds the sign: an even result is just halved, while an odd one is halved and then
        // inverted. So 32 becomes 16, and '@' alone (result 1) becomes -1.
        latitude += if ((result and 1) != 0) (result shr 1).inv() else result shr 1
        // Longitude is decoded the same way after result and shift are reset.
        result = 1
        shift = 0
        do {
            chunk = encoded[index++].code - 64
            result += chunk shl shift
            shift += 5
        } while (chunk >= 31)
        longitude += if ((result and 1) != 0) (result shr 1).inv() else result shr 1
        // Coordinates are kept as integer sums and scaled only here, so no floating error builds
        // up along the line; a total of 3850000 becomes 38.5.
        list.add(LatLng(latitude * 1e-05, longitude * 1e-05))
    }
    return list
}
