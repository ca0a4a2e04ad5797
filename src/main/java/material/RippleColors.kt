package material

import graphics.Observer

// Material 3's ripple colour lookup as DelegatingHandler's copy of the ripple node reads it:
// colours as packed bits, 16 meaning unspecified.

/** The ripple configuration: its colour. */
class ColorHolder(val color: Long)

/** The composition local of the ripple configuration. */
object ColorLocals {
    val local = Any()
}

/** The composition local of the content colour. */
object ContentColor {
    val local = Any()
}

/** The ripple node: the colour it was given, and the locals it reads ([values]). */
class TextColorNode(val colorSource: Observer, val values: Map<Any, Any?>)
