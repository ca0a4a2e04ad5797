package input

import androidx.compose.ui.input.pointer.PointerEventPass

object PointerEventPass {
    @JvmField
    val MAIN: PointerEventPass = PointerEventPass.Main
}
