package m2

/** Glance's state definition and a state update under the names Glance's state copy uses. */
typealias z0_2 = androidx.glance.state.GlanceStateDefinition<*>
typealias t0_2 = suspend (Any?) -> Any?
