package d

/** androidx.activity's launcher of a registered result contract, under the name R8 gave it. */
typealias g_2 = androidx.activity.result.ActivityResultLauncher<*>
