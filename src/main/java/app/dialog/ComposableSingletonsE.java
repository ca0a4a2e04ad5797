/*
 * Builds a single c_2 wrapper at class load, around the close icon with id 3.
 */
package app.dialog;

import g0.c_2;

public abstract class ComposableSingletonsE {
    public static final c_2 lambda1;

    static {
        CloseIconSingletons closeIconSingletons = CloseIconSingletons.lambda3;
        lambda1 = new c_2(341080024, closeIconSingletons, false);
    }
}
