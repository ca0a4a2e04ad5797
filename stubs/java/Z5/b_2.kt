package Z5

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Stand-in for the Mobile Ads SDK's background executor under the name R8 gave it (play-services-ads is not served here). */
object b_2 {
    @JvmField
    val b: Executor = Executors.newCachedThreadPool { runnable -> Thread(runnable, "ads").apply { isDaemon = true } }
}
