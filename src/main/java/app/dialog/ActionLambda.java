/*
 * Wraps a Function0 so it can be passed where an InitLoadLambda is expected; handle runs the
 * wrapped action once and returns, whatever class id it was built with.
 */
package app.dialog;

import loading.InitLoadLambda;

import kotlin.jvm.functions.Function0;

public final class ActionLambda implements InitLoadLambda {
    public final int $$classId;
    public final Function0 action;

    public ActionLambda(Function0 action, int classId) {
        this.$$classId = classId;
        this.action = action;
    }

    @Override
    public final void handle() {
        switch ($$classId) {
            case 0:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
