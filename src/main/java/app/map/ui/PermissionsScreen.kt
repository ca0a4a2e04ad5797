/*
 * Shows the permissions screen, a top bar over a list of permission items, plus a dialog while the
 * state asks for one. State comes in through PermissionUiState, and actions leave through onEvent.
 * The permission state is reported again on each resume, and closeWhenGranted runs with the back
 * callback whenever allPermissionsGranted changes. Two activity-result launchers are created here
 * and handed to the list items, and their results go to handleSettingsResult and
 * handlePermissionResult.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.map.ui

import androidx.compose.material3.ExperimentalMaterial3Api

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.fragment.app.X_2
import androidx.lifecycle.compose.LocalLifecycleOwner
import common.noRippleClickable
import permission.PermissionUiState

@Composable
fun PermissionsScreen(uiState: PermissionUiState, onEvent: (Any) -> Unit, onClickBackButton: () -> Unit) {
    val context = LocalContext.current
    // Runs at first composition and on each change of allPermissionsGranted, so a grant that
    // arrives while the screen is open is handled at once.
    LaunchedEffect(uiState.allPermissionsGranted) {
        closeWhenGranted(uiState, onClickBackButton)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The state is read again on every resume, because the user comes back from system settings
    // after changing it. The observer is removed when the owner changes or the screen leaves.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                context.reportPermissionState(onEvent)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The launchers are remembered across recompositions. The settings result also gets the back
    // callback and the context, so its handler has both at hand.
    val settingsLauncher = rememberLauncherForActivityResult(X_2<String, Boolean>(2)) { result ->
        handleSettingsResult(onEvent, onClickBackButton, context, result)
    }
    // The result maps each requested name to true or false and goes to handlePermissionResult
    // together with the context.
    val permissionLauncher = rememberLauncherForActivityResult(X_2<Array<String>, Map<String, Boolean>>(1)) { result ->
        handlePermissionResult(onEvent, context, result)
    }
    // Composed only while showDialog is set. Dismissing sends an event, so the dialog stays until
    // the new state clears the flag.
    if (uiState.showDialog) {
        AlertDialog(
            onDismissRequest = { dismissPermissionDialog(onEvent) },
            confirmButton = { PermissionDialogConfirmButton(onEvent, context) },
            title = { PermissionDialogTitle() },
            text = { PermissionDialogText() }
        )
    }
    // The background comes before the inset padding below, so it also covers the area under the
    // system bars and cutout.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background, RectangleShape)
            .noRippleClickable {}
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.displayCutout.only(WindowInsetsSides.Horizontal))
                .imePadding()
                .systemBarsPadding()
        ) {
            TopAppBar(
                title = { PermissionsTitle() },
                navigationIcon = { BackNavigationIcon(onClickBackButton) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
            )
            // The weight of 1f gives the list all height under the top bar, and the 16dp vertical
            // padding sits inside the scrolling content.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentPadding = PaddingValues(vertical = 16.dp)
            ) {
                permissionItems(uiState, context, permissionLauncher, onEvent, settingsLauncher)
            }
        }
    }
}
