package U

/** The value type of SuspendDispatchLambda's kind 1 (unidentified): any value. */
typealias X1 = Any?
