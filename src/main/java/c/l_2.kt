package c

/** androidx.activity's ComponentActivity under the name R8 gave it. */
typealias l_2 = androidx.activity.ComponentActivity
