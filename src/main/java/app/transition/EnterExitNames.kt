package app.transition

/** In this package the name stands for compose-animation's enter/exit state. */
typealias AddressRecord = androidx.compose.animation.EnterExitState

internal typealias FadeEffect = androidx.compose.animation.Fade

internal typealias ChangeSizeEffect = androidx.compose.animation.ChangeSize
