package resultlauncher

import androidx.activity.compose.LocalActivityResultRegistryOwner

object ResultRegistryLocals {
    /** Activity Compose's composition local of the activity result registry owner. */
    @JvmField
    val LocalResultRegistryOwner = LocalActivityResultRegistryOwner
}
