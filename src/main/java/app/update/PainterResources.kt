package app.update

import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The return arrow of the top bars. */
fun returnIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

/** painterResource, as lowered code calls it under this name. */
fun painterResource(id: Int, changed: Int, composer: Composer): Painter = s7.b_2.U(id, changed, composer)
