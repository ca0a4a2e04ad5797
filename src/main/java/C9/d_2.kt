package C9

/** The merged no-argument actions (app.map.DeferredAction) under the name R8 gave them. */
typealias d_2 = app.map.DeferredAction
