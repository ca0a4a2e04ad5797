package Y

import androidx.compose.runtime.updateChangedFlags

/** Compose runtime's top-level helpers that lowered code calls by these names. */
object b_2 {
    /** updateChangedFlags: the $changed bits a restarted group passes on. */
    @JvmStatic
    fun t(flags: Int): Int = updateChangedFlags(flags)
}
