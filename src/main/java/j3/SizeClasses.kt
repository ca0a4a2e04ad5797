package j3

import androidx.window.core.layout.WindowHeightSizeClass
import androidx.window.core.layout.WindowSizeClass
import androidx.window.core.layout.WindowWidthSizeClass

/** The width size classes: [b] compact, [c] medium, [d] expanded. */
object c_2 {
    @JvmField val b = WindowWidthSizeClass.COMPACT
    @JvmField val c = WindowWidthSizeClass.MEDIUM
    @JvmField val d = WindowWidthSizeClass.EXPANDED
}

/** The height size classes: [b] compact, [c] medium, [d] expanded. */
object a_2 {
    @JvmField val b = WindowHeightSizeClass.COMPACT
    @JvmField val c = WindowHeightSizeClass.MEDIUM
    @JvmField val d = WindowHeightSizeClass.EXPANDED
}

/** The window size class of a width and a height class (computed from each class's smallest size in dp). */
fun b_2(width: WindowWidthSizeClass, height: WindowHeightSizeClass): WindowSizeClass = WindowSizeClass.compute(
    when (width) { WindowWidthSizeClass.EXPANDED -> 840f; WindowWidthSizeClass.MEDIUM -> 600f; else -> 0f },
    when (height) { WindowHeightSizeClass.EXPANDED -> 900f; WindowHeightSizeClass.MEDIUM -> 480f; else -> 0f },
)
