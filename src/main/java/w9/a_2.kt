package w9

/** Hilt's entry point of the activity component for its view-model factory, under its R8 name. */
typealias a_2 = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
