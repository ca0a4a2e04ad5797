package colorspace

import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb

/** Compose's Rgb colour space, with the names ColorSpaceMapper reads. */
typealias TransferColorSpace = Rgb

/** The electro-optical transfer function, before clamping. */
internal val Rgb.inverseTransfer: DoubleFunction get() = eotfOrig

/** The opto-electronic transfer function, before clamping. */
internal val Rgb.transfer: DoubleFunction get() = oetfOrig

internal val Rgb.min: Double get() = getMinValue(0).toDouble()

internal val Rgb.max: Double get() = getMaxValue(0).toDouble()

internal fun DoubleFunction.transform(value: Double): Double = invoke(value)
