package sheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** A bottom sheet's `ColumnScope` content: it shows [content] in the sheet's column. */
class SheetBody(private val content: ComposableLambda, private val id: Int) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content(scope, composer, changed and 0xe)
        }
    }
}
