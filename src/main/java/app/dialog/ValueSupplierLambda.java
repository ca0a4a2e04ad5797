/*
 * Supplies a value on demand, choosing how by class id. Id 0 reads the current value of a Compose
 * State and returns it as a Float. Any other id creates a new CameraPositionState through
 * FlowHolderFactory and hands it to a MainScreenLambda. The lambda then sets it up before it is
 * returned.
 */
package app.dialog;

import app.main.MainScreenLambda;

import com.google.maps.android.compose.CameraPositionState;
import flow.FlowHolderFactory;

import kotlin.jvm.functions.Function0;

/**
 * classId 0 reads a number from a Y.e1_2 source. Any other id creates a CameraPositionState and lets the
 * MainScreenLambda fill it.
 */
public final class ValueSupplierLambda implements Function0 {
    public final int $$classId;
    public final Object source;

    public ValueSupplierLambda(Object source, int classId) {
        this.$$classId = classId;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object obj = this.source;
        switch ($$classId) {
            case 0:
                // Any Number is accepted and narrowed to a float; for example, an Integer 3
                // becomes 3.0f. A non-Number value throws ClassCastException.
                return Float.valueOf(((Number) ((androidx.compose.runtime.State) obj).getValue()).floatValue());
            case 1:
                CameraPositionState.Companion shared = CameraPositionState.Companion;
                // Each call makes a fresh holder, so repeated calls never share camera state.
                CameraPositionState holder = FlowHolderFactory.create();
                ((MainScreenLambda) obj).invoke(holder);
                // The returned holder is the same object the MainScreenLambda just received.
                return holder;
            default:
                CameraPositionState.Companion shared2 = CameraPositionState.Companion;
                CameraPositionState holder2 = FlowHolderFactory.create();
                ((MainScreenLambda) obj).invoke(holder2);
                return holder2;
        }
    }
}
