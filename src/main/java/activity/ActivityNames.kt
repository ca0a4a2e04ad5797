package activity

/** The invented names of activity's back dispatcher and the lifecycle owner it binds callbacks to. */
typealias BackDispatcher = androidx.activity.OnBackPressedDispatcher
typealias Owner = androidx.lifecycle.LifecycleOwner
