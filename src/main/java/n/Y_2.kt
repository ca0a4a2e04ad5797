package n

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Hilt's SavedStateHandleHolder as the activity's retained view model keeps it: [a] is the
 * creation extras the activity's saved-state handles come from (null once the activity is gone).
 */
class Y_2(@JvmField var a: CreationExtras?)
