/*
 * A no-argument callback that builds one route event from the shared BrideNiaState, chosen by
 * index, and passes it to the stored action. Indexes 0 and 1 read an address-input screen's
 * position, 2 builds a create-route event, and any other index reads a select-on-map screen's
 * position.
 */
package app.route;

import state.AddressInputState;
import state.OptimizationDone;
import state.OptimizationState;
import state.SelectOnMapState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventInvoker implements Function0 {
    public final int index;
    public final Function1 action;
    public final BrideNiaState state;

    public EventInvoker(Function1 function1, BrideNiaState brideNiaState, int i2) {
        this.index = i2;
        this.action = function1;
        this.state = brideNiaState;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The cast requires currentScreen to match the index; a different screen type
                // throws ClassCastException.
                this.action.invoke(new FetchAddressSelectOnMapClick(((AddressInputState) this.state.currentScreen).position));
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(new OpenSearchScreenClick(((AddressInputState) this.state.currentScreen).position));
                return Unit.INSTANCE;
            case 2: {
                BrideNiaState editorState = this.state;
                OptimizationState optimizedState;
                // The coordinates always go in, but optimization data only when optimization has
                // finished; any other optimization state sends null.
                this.action.invoke(new OnCreateRoute(editorState.coordinates, (optimizedState = editorState.optimizedState) instanceof OptimizationDone ? ((OptimizationDone) optimizedState).data : null));
                return Unit.INSTANCE;
            }
            default:
                this.action.invoke(new SelectOnMapScreenOpen(((SelectOnMapState) this.state.currentScreen).position));
                return Unit.INSTANCE;
        }
    }
}
