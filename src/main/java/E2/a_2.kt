package E2

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.task.call

/** lifecycle-viewmodel-compose's LocalViewModelStoreOwner under the name R8 gave it: [a] is its current owner. */
object a_2 {
    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? = composer.call { LocalViewModelStoreOwner.current }
}
