package action

/** The handler of an [event.ActionRequest] (SuspendDispatchLambda, kind 1): an unidentified library type. */
fun interface ActionHandler<T> {
    suspend fun invoke(value: T): Any
}
