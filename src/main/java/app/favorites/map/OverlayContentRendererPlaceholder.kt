package app.favorites.map

import androidx.compose.runtime.Composable

/**
 * Placeholder for the overlay's content (OverlayContentRenderer.kt, still in pending.txt: it calls
 * MapActionLambda, also pending), so that the overlay service, which MapActionLambda and the map
 * screen's LifecycleActionObserver name, builds. It shows nothing. Delete this file when
 * OverlayContentRenderer.kt builds.
 */
internal class OverlayContentRenderer(private val kind: Int, private val owner: Any) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
    }
}
