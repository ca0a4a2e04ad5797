package I2

/** navigation's NavHostController under the name R8 gave it. */
typealias A_2 = androidx.navigation.NavHostController

/** navigation's NavGraphBuilder under the name R8 gave it. */
typealias y_2 = androidx.navigation.NavGraphBuilder
