package app.favorites.map

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import g0.c_2
import g0.asContent

/** The search list's fixed rows, as the ComposableSingletons holder of [FavoritesListContent] gives them. */
@Suppress("UNCHECKED_CAST")
internal object SessionItem {
    /** "No address found". */
    val noResultsItem = c_2(-1254013524, FavoritesListContent.SavedList, false).asContent<@Composable LazyItemScope.() -> Unit>()

    /** The search history's title. */
    val favoritesTitleItem = c_2(1190377547, FavoritesListContent.RecodedList, false).asContent<@Composable LazyItemScope.() -> Unit>()
}
