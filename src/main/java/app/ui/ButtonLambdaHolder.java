/*
 * Holds one static ComposableLambda, built at class load, wrapping
 * ButtonContentRenderer.BoxContent under a fixed key.
 */
package app.ui;

import app.compose.ComposableLambda;

public abstract class ButtonLambdaHolder {
    public static final ComposableLambda buttonComposable;

    static {
        buttonComposable = new ComposableLambda(-312143875, ButtonContentRenderer.BoxContent, false);
    }
}
