package futures

/** Completes its [future]; [tag] names what it waits for, as androidx.concurrent's completer does. */
class Completer {
    @JvmField
    var tag: Any? = null

    @JvmField
    var future: SafeFuture? = null

    /** Resolved when the completer is dropped without setting the future. */
    @JvmField
    var cancellationFloor: androidx.concurrent.futures.ResolvableFuture<Any?>? = null

    fun set(value: Any?): Boolean = future?.delegate?.set(value) ?: false

    fun setException(t: Throwable): Boolean = future?.delegate?.setException(t) ?: false
}
