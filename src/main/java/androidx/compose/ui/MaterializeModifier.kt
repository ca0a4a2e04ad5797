package androidx.compose.ui

import androidx.compose.runtime.Composer

/** The name lowered code gives `Composer.materialize` (the library's own is hidden from Kotlin). */
fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)
