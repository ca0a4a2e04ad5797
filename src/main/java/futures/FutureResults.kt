/*
 * Blocks until the future completes through Guava, waiting through interrupts.
 */
package futures

import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.Future

object FutureResults {
    @JvmStatic
    fun <V> getUninterruptibly(future: Future<V>): V = Uninterruptibles.getUninterruptibly(future)
}
