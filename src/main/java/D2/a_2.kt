package D2

import androidx.lifecycle.viewmodel.CreationExtras

/** lifecycle's CreationExtras.Empty under the name R8 gave it. */
object a_2 {
    @JvmField val b: CreationExtras = CreationExtras.Empty
}
