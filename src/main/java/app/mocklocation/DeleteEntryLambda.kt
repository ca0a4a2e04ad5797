/*
 * Removes a stored entry by id through the local repository, running the call on the IO
 * dispatcher.
 */
package app.mocklocation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ID に基づいてエントリを (非) お気に入りとして削除します。
 */
suspend fun CoroutineScope.deleteEntry(viewModel: MapViewModel, id: Long) {
    // withContext suspends the caller until the removal returns, so the caller resumes only after
    // the repository call has finished.
    withContext(Dispatchers.IO) {
        viewModel.localRepository.removeAsNonFavorite(id)
    }
}
