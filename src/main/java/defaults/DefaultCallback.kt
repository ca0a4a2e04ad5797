package defaults

/** A default callback that does nothing: a circle's click (18), a map's moving change (15), the initial camera (16). */
class DefaultCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
