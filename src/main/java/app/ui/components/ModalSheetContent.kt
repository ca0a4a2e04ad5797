package app.ui.components

import androidx.compose.runtime.Composable
import app.favorites.DispatchLambda
import app.map.restartable
import app.map.ui.ClickableTitleItem

/** A clickable card with a title and a description: `cards.CardItems.InfoCard`, which restarts through [DispatchLambda] 3. */
@Composable
fun modalSheetContent(title: String, description: String, onClick: () -> Unit) =
    restartable(DispatchLambda(title, description, onClick, 0, 3)) { ClickableTitleItem(title, description, onClick) }
