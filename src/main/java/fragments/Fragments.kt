package fragments

/** A holder of library state that DelegatingHandler merges (no members of its own). */
interface Holder

/** The fragment a fragment-bound callback belongs to. */
class FragmentRef(private val fragment: Any) {
    override fun toString() = fragment.toString()
}
