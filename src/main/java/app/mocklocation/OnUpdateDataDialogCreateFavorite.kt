/*
 * Map event carrying updated FavoriteModel data from the create-favorite dialog.
 */
package app.mocklocation

import map.model.FavoriteModel

data class OnUpdateDataDialogCreateFavorite(val newData: FavoriteModel) : MapEvent
