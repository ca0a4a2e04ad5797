package a

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.task.call

/** lifecycle-viewmodel-compose's viewModel() under the name R8 gave its file class. */
object a_2 {
    /** The [type] view model of [owner], made by [factory] when it has none yet. */
    @JvmStatic
    fun <T : ViewModel> Q(type: Class<T>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: Composer): T =
        composer.call { viewModel(type.kotlin, owner, null, factory, extras) }
}
