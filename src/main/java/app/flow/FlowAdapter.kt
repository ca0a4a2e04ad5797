package app.flow

import Z9.M_2
import Z9.q_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Flow adapter:
 * - re-emits an upstream flow through a [MappingCollector],
 * - or runs a flow builder block.
 */
class FlowAdapter private constructor(
    val delegate: Any,
    val mode: Int // 0 = filter composable entries, 1 = unwrap DataStore state, else = builder block
) : Flow<Any?> {

    constructor(delegate: Flow<*>, mode: Int) : this(delegate as Any, mode)

    /** Flow built from the given block. */
    constructor(builder: suspend FlowCollector<Any?>.() -> Unit): this(builder, 2)

    /**
     * Mode 0 needs an M_2 delegate and mode 1 a q_2; any other mode treats delegate as a builder
     * block.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> (delegate as M_2).collect(MappingCollector(collector, mode = 0))
            // Forwards to collector mode 2, not 1.
            1 -> (delegate as q_2).collect(MappingCollector(collector,  mode = 2))
            else -> flow(delegate as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
        }
    }

}
