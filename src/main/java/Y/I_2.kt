package Y

/** Compose's DisposableEffectScope under the name R8 gave it. */
typealias I_2 = androidx.compose.runtime.DisposableEffectScope
