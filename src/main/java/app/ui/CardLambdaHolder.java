/*
 * Holds one static ComposableLambda wrapping IconLambda.INSTANCE; AlignmentLambda variant 0 passes
 * it as Button content.
 */
package app.ui;

import app.compose.ComposableLambda;

public abstract class CardLambdaHolder {
    public static final ComposableLambda cardComposable;

    static {
        cardComposable = new ComposableLambda(333159433, IconLambda.INSTANCE, false);
    }
}
