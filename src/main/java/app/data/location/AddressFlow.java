/*
 * Adapts a FlowAdapter into a kotlinx Flow whose collect wraps the downstream collector in a
 * MappingCollector before delegating; kind picks the mapping argument, 3 for kind 0 and 5 for any
 * other value.
 */
package app.data.location;

import app.flow.FlowAdapter;
import app.flow.MappingCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AddressFlow implements Flow {
    public final FlowAdapter flow;
    public final int kind;

    public AddressFlow(FlowAdapter flowAdapter, int i) {
        this.kind = i;
        this.flow = flowAdapter;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object collect = this.flow.collect(new MappingCollector(flowCollector, 3), continuation);
                // Returning the COROUTINE_SUSPENDED marker unchanged lets the caller's coroutine
                // suspend; any other completion is reported as Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                Object collect2 = this.flow.collect(new MappingCollector(flowCollector, 5), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }
}
