package app.compose

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Compose's ComposableLambdaImpl (a `ComposableSingletons` holder's lambda), built as lowered Java
 * code builds it ([block] is the lowered body, [tracked] whether it tracks its reads).
 */
open class ComposableLambda(key: Int, block: Any, tracked: Boolean) :
    androidx.compose.runtime.internal.ComposableLambda by ComposableLambdaImpl(key, tracked, block)
