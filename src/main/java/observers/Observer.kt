package observers

/** A clock, as MultiAdapter's copy names it: the time now. */
interface Observer {
    fun now(): Long
}
