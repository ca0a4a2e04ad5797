package emptyactions

/** An action that does nothing (a default search action, a card's secondary action). */
class NoOp(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
