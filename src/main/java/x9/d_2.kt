package x9

import androidx.lifecycle.ViewModel
import n.Y_2

/** Hilt's activity-retained view model: it outlives configuration changes and keeps the saved-state holder [b]. */
class d_2(@JvmField val b: Y_2) : ViewModel()
