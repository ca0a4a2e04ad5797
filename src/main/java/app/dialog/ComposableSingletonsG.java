/*
 * Builds two c_2 wrappers at class load: one around the close icon with id 5 and one around the
 * paywall default button slot.
 */
package app.dialog;

import g0.c_2;

public abstract class ComposableSingletonsG {
    public static final c_2 lambda1;
    public static final c_2 lambda2;

    static {
        CloseIconSingletons closeIconSingletons = CloseIconSingletons.lambda5;
        lambda1 = new c_2(-1833481079, closeIconSingletons, false);
        MockDialogSlots mockDialogSlots = MockDialogSlots.paywallDefaultButton;
        lambda2 = new c_2(1509313500, mockDialogSlots, false);
    }
}
