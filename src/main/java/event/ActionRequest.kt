package event

/**
 * A request that carries the value a handler acts on: a library type that the merged suspend
 * dispatcher (app.mocklocation.SuspendDispatchLambda, kind 1) names and that could not be
 * identified; only the member it reads.
 */
interface ActionRequest<T> {
    val value: T
}
