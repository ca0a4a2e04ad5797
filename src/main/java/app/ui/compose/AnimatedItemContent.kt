/*
 * Composes one item row inside a ConstraintLayout. The row has an icon pinned near the parent's
 * top-start, a label and a column placed relative to the icon and the label, and a dashed vertical
 * line spanning from the icon's end to the parent's end. Each call writes scopeState, then resets
 * the constraint scope before creating references, so every recomposition rebuilds the layout from
 * fresh references.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.constraints.LinkedConstraintBlock

internal class AnimatedItemContent(
    private val scopeState: MutableState<Unit>,
    private val listState: ConstraintLayoutScope,
    private val onClick: () -> Unit,
    private val itemIndex: Int,
    private val expanded: Boolean,
    private val label: String,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val icon: @Composable ColumnScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        scopeState.value = Unit
        // Clears the references and helpers from the previous pass so createRefs below starts over
        // instead of piling onto earlier ones.
        listState.reset()
        with(listState) {
            val (iconRef, lineRef, textRef, columnRef) = createRefs()
            ItemIcon(itemIndex, Modifier.constrainAs(iconRef, CenterConstraintBlock))
            val style = MaterialTheme.typography.titleMedium
            // The label is struck through whenever expanded is true, and it is left undecorated
            // otherwise.
            Text(
                text = label,
                modifier = Modifier.constrainAs(textRef, remember(iconRef) { LinkedConstraintBlock(iconRef, 8) }),
                color = MaterialTheme.colorScheme.onBackground,
                textDecoration = if (expanded) TextDecoration.LineThrough else TextDecoration.None,
                textAlign = TextAlign.Start,
                style = style
            )
            Box(
                modifier = Modifier.constrainAs(
                    lineRef,
                    remember(iconRef, enabled) { SpreadConstraintBlock(iconRef, enabled) }
                ),
                contentAlignment = Alignment.Center
            ) {
                DashedVerticalLine(Color.DarkGray)
            }
            Column(
                modifier = Modifier.constrainAs(columnRef, remember(textRef) { LinkedConstraintBlock(textRef, 9) })
            ) {
                // The caller's content is composed only when selected. The spacer is always added,
                // so the column keeps 32 dp (16 dp padding on each side) even when it is otherwise
                // empty.
                if (selected) {
                    icon()
                }
                Spacer(modifier = Modifier.padding(16.dp))
            }
        }
    }
}
