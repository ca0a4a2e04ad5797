package app.update

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The return arrow of the top bars. */
fun returnIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
