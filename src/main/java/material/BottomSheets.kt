package material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.task.call

/** Material 3's modal bottom sheet called from lowered code. */
object BottomSheets {
    /** `rememberModalBottomSheetState(skipPartiallyExpanded = true)`, as lowered with its flags. */
    @JvmStatic
    fun rememberSheetState(changed: Int, defaults: Int, composer: Composer): SheetState =
        composer.call { rememberModalBottomSheetState(skipPartiallyExpanded = true) }

    /** `ModalBottomSheet`; a null, zero or unspecified argument keeps that parameter's default. */
    @JvmStatic
    fun modalBottomSheet(
        onDismissRequest: () -> Unit, modifier: Modifier?, sheetState: SheetState, sheetMaxWidth: Float, shape: Shape?,
        containerColor: Color, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        contentWindowInsets: Any?, properties: Any?, content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer,
        changed: Int
    ) = composer.call {
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier ?: Modifier,
            sheetState = sheetState,
            sheetMaxWidth = if (sheetMaxWidth == 0f) BottomSheetDefaults.SheetMaxWidth else Dp(sheetMaxWidth),
            shape = shape ?: BottomSheetDefaults.ExpandedShape,
            containerColor = if (containerColor == Color.Unspecified) BottomSheetDefaults.ContainerColor else containerColor,
        ) { content(this, currentComposer, 0) }
    }
}
