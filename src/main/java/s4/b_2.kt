package s4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/** lifecycle's ViewModelProvider under its R8 name. */
typealias b_2 = ViewModelProvider

/** ViewModelProvider.get(key, modelClass). */
fun <T : ViewModel> ViewModelProvider.k(key: String, modelClass: KClass<T>): T = get(key, modelClass)
