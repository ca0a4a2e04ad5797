package k0

import androidx.compose.ui.Modifier

/** The empty Modifier, as lowered code reads it (`k0.m_2.a`). */
val Modifier.Companion.a: Modifier get() = Modifier
