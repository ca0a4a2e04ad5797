package futureresolvers

/** The resolver that completes a future from a Deferred; its class tags the completer until it names itself. */
class DeferredFutureResolver
