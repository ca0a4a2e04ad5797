package app.widget

import layout.BackgroundModifier
import layout.LayoutModifier
import modifier.ModifierElement

/** Fold steps that keep the last element of one modifier type and otherwise pass the current value on. */
val gravityFilterSelector: (Any?, ModifierElement) -> Any? = { current, e ->
    if (e is BackgroundModifier) e else current
}
/**
 * Unlike gravityFilterSelector, this keeps the last LayoutModifier; a fold with none returns its
 * initial value.
 */
val colorFilterSelector: (Any?, ModifierElement) -> Any? = { current, e ->
    if (e is LayoutModifier) e else current
}
