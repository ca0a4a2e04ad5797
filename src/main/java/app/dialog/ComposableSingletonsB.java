/*
 * Builds three c_2 wrappers once, at class load: one around the check icon lambda
 * (CloseIconSingletons id 0), one around the see-premium text button slot, and one around the
 * close button slot.
 */
package app.dialog;

import g0.c_2;

public abstract class ComposableSingletonsB {
    public static final c_2 lambda1;
    public static final c_2 lambda2;
    public static final c_2 lambda3;

    static {
        CloseIconSingletons closeIconSingletons = CloseIconSingletons.lambda0;
        lambda1 = new c_2(-771929193, closeIconSingletons, false);
        MockDialogSlots mockDialogSlots = MockDialogSlots.seePremiumTextButton;
        lambda2 = new c_2(1328822668, mockDialogSlots, false);
        MockDialogSlots mockDialogSlots2 = MockDialogSlots.closeButton;
        lambda3 = new c_2(-867522715, mockDialogSlots2, false);
    }
}
