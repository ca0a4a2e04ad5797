package app.ui.favorites

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.favorites.ScreenContentLambda
import app.favorites.ScreenLambda
import map.model.FavoriteModel
import androidx.compose.ui.graphics.vector.ImageVector
import app.dialog.ComposeFunctionInvoker
import app.dialog.StandardDialog
import app.task.call
import com.google.android.gms.internal.measurement.asBlock

/** An R8-merged holder of the app's helpers and of the favourites' composables. */
object BaseValueEncoder {
    @JvmStatic
    fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)

    /** The check mark icon. */
    @JvmStatic
    val checkIcon: ImageVector get() = Icons.Default.Check

    /** The delete-favourite dialog: cancel, delete (lowered; it restarts through [ComposeFunctionInvoker]). */
    @JvmStatic
    fun DeleteFavoriteDialog(onCancel: Function0<Unit>, onDelete: Function0<Unit>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1125580129)
        restart.call { StandardDialog(onCancel, onDelete, 3) }
        restart.endRestartGroup()?.updateScope(ComposeFunctionInvoker(onCancel, onDelete, changed, 0).asBlock())
    }

    /** The favourites' bottom sheet (lowered; it restarts through [ScreenContentLambda]); its list is [FavoritesSection]. */
    @JvmStatic
    fun FavoritesScreen(
        sheetState: SheetState, favorites: List<*>, showOnMap: Boolean, onSelect: Function1<Any?, Unit>, onPremium: Function0<Unit>,
        onShowOnMapChange: Function1<Any?, Unit>, onDelete: Function1<Any?, Unit>, onClose: Function0<Unit>, composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1731540387)
        restart.call {
            ModalBottomSheet(onClose, sheetState = sheetState) {
                ScreenLambda(favorites, showOnMap, onSelect, onPremium, onShowOnMapChange, onDelete).invoke(currentComposer, 0)
            }
        }
        restart.endRestartGroup()?.updateScope(
            ScreenContentLambda(sheetState, favorites, showOnMap, onSelect, onPremium, onShowOnMapChange, onDelete, onClose, changed).asBlock(),
        )
    }

    /** The favourites' list with its show-on-map switch and premium offer ([inSheet]: in the bottom sheet). */
    @Suppress("UNCHECKED_CAST")
    @Composable
    @JvmStatic
    fun FavoritesSection(
        favorites: List<*>, inSheet: Boolean, showOnMap: Boolean, onSelect: Function1<Any?, Unit>, onPremium: Function0<Unit>,
        onShowOnMapChange: Function1<Any?, Unit>, onDelete: Function1<Any?, Unit>,
    ) = FavoritesList(favorites as List<FavoriteModel>, inSheet, showOnMap, onSelect, onPremium, onShowOnMapChange, onDelete)

    /** A favourite's row: its name, the delete button. */
    @Composable
    @JvmStatic
    fun FavoriteRow(title: String, onClick: Function0<Unit>, onDelete: Function0<Unit>) = app.ui.favorites.FavoriteRow(title, onClick, onDelete)
}
