/*
 * Builds three c_2 wrappers at class load. One wraps the close icon with id 1, one wraps the
 * open-maps visibility slot, and one wraps the mock confirm button slot.
 */
package app.dialog;

import g0.c_2;

public abstract class ComposableSingletonsC {
    public static final c_2 lambda1;
    public static final c_2 lambda2;
    public static final c_2 lambda3;

    static {
        CloseIconSingletons closeIconSingletons = CloseIconSingletons.lambda1;
        lambda1 = new c_2(938272865, closeIconSingletons, false);
        MockDialogSlots mockDialogSlots = MockDialogSlots.openMapsVisibility;
        lambda2 = new c_2(-1662542330, mockDialogSlots, false);
        MockDialogSlots mockDialogSlots2 = MockDialogSlots.mockConfirmButton;
        lambda3 = new c_2(1430467566, mockDialogSlots2, false);
    }
}
