package G

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import g0.asContent

/** compose-foundation's LazyListScope under the name R8 gave it. */
typealias h_2 = LazyListScope

/** LazyListScope.items(count, key, contentType, itemContent). */
fun LazyListScope.k(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, key, contentType, itemContent.asContent<@Composable LazyItemScope.(Int) -> Unit>())

/** LazyListScope.item(content): a list's single item, as lowered code calls it. */
object LazyListItems {
        @JvmStatic
    fun j(scope: LazyListScope, content: Any) = scope.item(content = content.asContent<@Composable LazyItemScope.() -> Unit>())
}
