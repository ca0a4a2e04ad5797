package host

import androidx.lifecycle.LifecycleEventObserver
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner

/** savedstate's registry owner, as a merged action names it. */
typealias LifecycleHost = SavedStateRegistryOwner

/** savedstate's Recreator: on the owner's creation it recreates the saved-state objects it registered. */
class HostLifecycleObserver(owner: SavedStateRegistryOwner, kind: Int) : LifecycleEventObserver by Recreator(owner)
