package f

/** androidx.activity's ActivityResultLauncher of an IntentSenderRequest (Play's update flow) under its R8 name. */
typealias c_2 = androidx.activity.result.ActivityResultLauncher<androidx.activity.result.IntentSenderRequest>
