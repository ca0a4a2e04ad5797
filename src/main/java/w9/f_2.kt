package w9

/** Hilt's view-model factory under its R8 name. */
typealias f_2 = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
