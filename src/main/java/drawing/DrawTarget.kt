package drawing

import androidx.compose.ui.graphics.Canvas

/** Compose's DrawContext as DelegatingHandler's copy of DrawTransform calls it: the canvas and the size as packed float bits. */
interface DrawTarget {
    fun getCanvas(): Canvas
    fun getSize(): Long
    fun setSize(size: Long)
}
