package x9

import androidx.activity.ComponentActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager

/**
 * Hilt's activity and activity-retained component managers, which R8 merged into one class. For
 * an activity, [a] is its component (Hilt's ActivityComponentManager builds it from the
 * activity-retained component) and [d] the retained manager; for the retained manager, [c] is the
 * store its view model lives in and [d] the activity.
 */
class b_2 private constructor(
    @JvmField val c: ComponentActivity,
    @JvmField val d: Any,
    private val manager: ActivityComponentManager?,
) {
    constructor(activity: ComponentActivity) : this(activity, b_2(activity, activity, null), ActivityComponentManager(activity))

    fun a(): Any = manager!!.generatedComponent()
}
