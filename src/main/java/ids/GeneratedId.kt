package ids

/** constraintlayout-compose's id for a child without a layout id: unique to this instance. */
class GeneratedId(private val kind: Int) {
    override fun toString(): String = "id" + System.identityHashCode(this)
}
