package futures

import androidx.concurrent.futures.ResolvableFuture

/** A new, unresolved androidx.concurrent future. */
fun ResolvableFuture(): ResolvableFuture<Any?> = ResolvableFuture.create()
