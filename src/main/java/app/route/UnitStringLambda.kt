package app.route

/**
 * Stateless `(String) -> Unit` callback; both shared instances ignore their argument.
 */
class UnitStringLambda(val kind: Int) : Function1<String, Unit> {

    /**
     * Empty body, so either instance works as a no-op String callback; kind is never read.
     */
    override fun invoke(value: String) {}

    companion object {
        val FIRST_INSTANCE = UnitStringLambda(0)
        val SECOND_INSTANCE = UnitStringLambda(1)
    }
}
