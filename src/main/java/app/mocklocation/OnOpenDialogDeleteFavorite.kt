/*
 * Map event carrying the favorite that the delete dialog is opened for.
 */
package app.mocklocation

import map.model.FavoriteModel

data class OnOpenDialogDeleteFavorite(val favoriteToDelete: FavoriteModel) : MapEvent
