/*
 * Builds a composable body that ignores its Int argument and passes the captured values, the given
 * composer and a fixed 3073 to AlignedLayout.
 */
package layout

import composable.ComposableLambda
import modifier.Modifier
import app.task.Composer
import util.AlignedLayout

internal fun ComposeLambda(
    content: Modifier,
    absoluteHandedness: Int,
    measurePolicy: Int,
    style: ComposableLambda,
    tagRule: Int,
): (Composer, Int) -> Unit = { composer, _ -> AlignedLayout(content, absoluteHandedness, measurePolicy, style, composer, 3073, tagRule) }
