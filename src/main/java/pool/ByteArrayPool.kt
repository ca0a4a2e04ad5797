package pool

/** Glide's array pool, as MultiAdapter's copy names it: lends a buffer of a size and takes it back. */
interface ByteArrayPool {
    fun get(type: Class<*>, size: Int): Any
    fun put(array: Any)
}
