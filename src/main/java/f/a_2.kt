package f

/** androidx.activity's ActivityResult (the Parcelable a result registry keeps) under its R8 name. */
typealias a_2 = androidx.activity.result.ActivityResult
