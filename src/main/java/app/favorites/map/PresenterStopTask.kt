/*
 * Stops the presenter from a coroutine, printing and swallowing any Exception the stop throws so
 * that it does not fail the caller.
 */
package app.favorites.map

import app.presentation.Presenter
import kotlinx.coroutines.CoroutineScope

internal class PresenterStopTask(
    private val presenter: Presenter,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            presenter.stopPresenter()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
