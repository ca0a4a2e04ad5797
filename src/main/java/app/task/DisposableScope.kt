package app.task

/** Compose's DisposableEffectScope, as the merged lambdas name it. */
typealias DisposableScope = androidx.compose.runtime.DisposableEffectScope
