package navcompose

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.compose.ComposeNavigator

/** A composable destination of [navigator] showing [content]. */
fun ComposeDestination(navigator: ComposeNavigator, content: ComposableLambda): ComposeNavigator.Destination =
    ComposeNavigator.Destination(navigator) { entry -> content(this, entry, currentComposer, 0) }
