/*
 * Builds two c_2 wrappers at class load: one around the close icon with id 4 and one around the
 * paywall premium button slot.
 */
package app.dialog;

import g0.c_2;

public abstract class ComposableSingletonsF {
    public static final c_2 lambda1;
    public static final c_2 lambda2;

    static {
        CloseIconSingletons closeIconSingletons = CloseIconSingletons.lambda4;
        lambda1 = new c_2(-1551699156, closeIconSingletons, false);
        MockDialogSlots mockDialogSlots = MockDialogSlots.paywallPremiumButton;
        lambda2 = new c_2(-852829447, mockDialogSlots, false);
    }
}
