@file:JvmName("ComposerKtNames")

package app.task

import androidx.compose.runtime.Composer

/** Compose runtime's updateChangedFlags, as lowered Java code calls it on this class. */
object ComposerKt {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

/** The composer's "nothing remembered yet" marker, as lowered Java code reads it. */
object ComposerCompanion {
    @JvmField
    val Empty: Any = Composer.Empty
}
