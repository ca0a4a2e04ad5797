package w9

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import n.Y_2
import x9.d_2

/** The factory of the activity's retained view model ([kind] 1), which keeps the saved-state holder of its creation extras. */
class c_2(private val activity: ComponentActivity, private val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = d_2(Y_2(extras)) as T
}
