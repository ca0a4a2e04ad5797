/*
 * Builds four static c_2 values, each from a fixed integer, a content object and false; two take
 * ReturnLabelContent's primary and secondary instances, and two take dialog button content.
 */
package app.route;

import g0.c_2;

public abstract class ComposableLambdas {
    public static final c_2 composableOne = new c_2(1272983663, DialogButtonContentKt.getDialogButtonContent(), false);
    public static final c_2 composableTwo = new c_2(1985341613, ReturnLabelContent.primary, false);
    public static final c_2 composableThree = new c_2(-347362398, ReturnLabelContent.secondary, false);
    public static final c_2 composableFour = new c_2(1868364354, DialogButtonContentKt.getOkButtonContent(), false);
}
