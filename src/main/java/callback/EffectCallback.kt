package callback

/** The action that a disposable effect runs when it ends. */
typealias EffectCallback = () -> Unit
