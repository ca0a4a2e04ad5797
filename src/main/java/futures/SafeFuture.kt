package futures

import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture

/** The future a [Completer] resolves: androidx.concurrent's [ResolvableFuture] as its [delegate]. */
class SafeFuture(completer: Completer, @JvmField val delegate: ResolvableFuture<Any?> = ResolvableFuture()) :
    ListenableFuture<Any?> by delegate {
    init {
        completer.future = this
    }
}
