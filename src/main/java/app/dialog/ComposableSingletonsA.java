/*
 * Builds two c_2 wrappers once, at class load: one around the MockDialogSlots cancel button and
 * one around the delete button, each with its own fixed key.
 */
package app.dialog;

import g0.c_2;

public abstract class ComposableSingletonsA {
    public static final c_2 lambda1;
    public static final c_2 lambda2;

    static {
        MockDialogSlots mockDialogSlots = MockDialogSlots.cancelButton;
        lambda1 = new c_2(-427493083, mockDialogSlots, false);
        MockDialogSlots mockDialogSlots2 = MockDialogSlots.deleteButton;
        lambda2 = new c_2(-1767588, mockDialogSlots2, false);
    }
}
