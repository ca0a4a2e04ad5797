package androidx.lifecycle

/** lifecycle's LifecycleOwner under the name R8 gave it. */
typealias w_2 = LifecycleOwner

/** Lifecycle.addObserver. */
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
