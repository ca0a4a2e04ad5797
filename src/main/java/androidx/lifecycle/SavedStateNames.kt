package androidx.lifecycle

/** lifecycle's ViewModelStoreOwner under the name R8 gave it. */
typealias k0_2 = ViewModelStoreOwner

/** lifecycle-viewmodel-savedstate's helpers under the name R8 gave their file class. */
object Y_2 {
    /** The owner's view model of saved-state handles. */
    @JvmStatic
    fun g(owner: ViewModelStoreOwner): Any = owner.savedStateHandlesVM
}
