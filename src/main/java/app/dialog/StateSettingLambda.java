/*
 * Runs the wrapped action and then sets the given MutableState to true. Both class ids behave the
 * same way.
 */
package app.dialog;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSettingLambda implements Function0 {
    public final int $$classId;
    public final Function0 action;
    public final MutableState stateHolder;

    public StateSettingLambda(Function0 action, MutableState stateHolder, int classId) {
        this.$$classId = classId;
        this.action = action;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch ($$classId) {
            case 0:
                // The action runs first, so if it throws, the state is never set to true.
                this.action.invoke();
                this.stateHolder.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                this.stateHolder.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
