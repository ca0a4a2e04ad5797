package app.ui.map

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// The names the joystick's lowered parts give Compose's members.

fun MutableFloatState.g() = floatValue
fun MutableFloatState.h(value: Float) {
    floatValue = value
}

val Offset.a get() = packedValue

/** Offset minus offset, packed. */
fun Offset.Companion.g(a: Long, b: Long) = (Offset(a) - Offset(b)).packedValue

/** A packed size's smaller side. */
fun Size.Companion.c(packed: Long) = Size(packed).minDimension

fun PointerInputChange.a() = consume()

fun Density.X(dp: Float) = Dp(dp).toPx()

fun DrawScope.e() = size.packedValue


/** drawCircle with packed colour and centre; a set bit of [defaults] keeps that parameter's default. */
fun DrawScope.Companion.i0(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, defaults: Int) =
    scope.drawCircle(
        Color(color.toULong()),
        if (defaults and 2 != 0) scope.size.minDimension / 2f else radius,
        if (defaults and 4 != 0) scope.center else Offset(center),
        style = if (defaults and 16 != 0 || style == null) Fill else style,
    )

val androidx.compose.ui.Modifier.Companion.a: androidx.compose.ui.Modifier get() = androidx.compose.ui.Modifier

internal fun androidx.compose.runtime.ComposerImpl.z() = skipping
internal fun androidx.compose.runtime.ComposerImpl.P() = skipToGroupEnd()
