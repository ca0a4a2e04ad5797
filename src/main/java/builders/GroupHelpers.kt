package builders

import androidx.compose.runtime.Composer

object GroupHelpers {
    /** Ends the current replace group, starts the next one under [key] and returns its remembered value. */
    @JvmStatic
    fun endAndRemember(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
