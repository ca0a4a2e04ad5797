/*
 * Wrappers that take the composer and $changed as explicit arguments and pass them on to the
 * functions named in each body. They reorder arguments where the callee expects a different order
 * and convert Color to Long. FavoriteItemContent widens onClick's type so the shared favourites
 * list accepts it, while onAction and kind pass through untouched.
 */
package app.favorites.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import map.model.AddressModel

// The composables this package's lowered code calls with their composer and $changed (Kotlin itself can't),
// forwarding to the real ones.

internal fun painterResource(id: Int, composer: Composer, changed: Int): Painter = s7.b_2.U(id, changed, composer)

/**
 * Only composer and id are passed on, with composer first; changed is not forwarded.
 */
internal fun stringResource(id: Int, composer: Composer, changed: Int): String = x6.f_2.I(composer, id)

/**
 * tint.value is the colour's packed ULong, and toLong keeps the same 64 bits, so the colour
 * arrives as a Long with its bits unchanged.
 */
internal fun Icon(painter: Painter, description: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int, defaults: Int) =
    U.i0_2.a(painter, description, modifier, tint.value.toLong(), composer, changed, defaults)

/**
 * Passes all nineteen arguments on in the same order and converts only color, as Icon does.
 * fontSize, letterSpacing and lineHeight go on as the Long values given.
 */
internal fun Text(
    text: String, modifier: Modifier, color: Color, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle, composer: Composer, changed: Int, changed1: Int,
    defaults: Int,
) = U.f2_2.b(
    text, modifier, color.value.toLong(), fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
    overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
)

/**
 * The row and column measure-policy wrappers keep their argument order and differ only in the
 * arrangement's axis: horizontal for rows, vertical for columns.
 */
internal fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    E.Z_2.a(arrangement, alignment, composer, changed)

internal fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    E.x_2.a(arrangement, alignment, composer, changed)

/** The history's rows: [onClick] picks an address, [onAction] is its button's. */
@Suppress("UNCHECKED_CAST")
internal fun FavoriteItemContent(items: List<AddressModel>, onClick: (AddressModel) -> Unit, onAction: (AddressModel) -> Unit, kind: Int) =
    app.favorites.FavoriteItemContent(items, onClick as (Any?) -> Unit, onAction, kind)

