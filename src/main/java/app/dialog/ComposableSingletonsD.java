/*
 * Builds two c_2 wrappers at class load: one around the close icon with id 2 and one around the
 * MockDialogSlots see-premium button.
 */
package app.dialog;

import g0.c_2;

public abstract class ComposableSingletonsD {
    public static final c_2 lambda1;
    public static final c_2 lambda2;

    static {
        CloseIconSingletons closeIconSingletons = CloseIconSingletons.lambda2;
        lambda1 = new c_2(219469537, closeIconSingletons, false);
        MockDialogSlots mockDialogSlots = MockDialogSlots.seePremiumButton;
        lambda2 = new c_2(1966625268, mockDialogSlots, false);
    }
}
