package app.task

/** A holder of a last result (`app.favorites.map.BooleanResultLambda` reports whether it carries a value); no file says whose. */
interface FlowHolder {
    fun lastResult(): Result?

    interface Result {
        fun value(): Any?
    }
}
