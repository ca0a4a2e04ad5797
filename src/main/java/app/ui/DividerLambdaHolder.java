/*
 * Holds one static ComposableLambda, built at class load, wrapping
 * ButtonContentRenderer.OutlinedButtonAds under a fixed key.
 */
package app.ui;

import app.compose.ComposableLambda;

public abstract class DividerLambdaHolder {
    public static final ComposableLambda dividerComposable;

    static {
        dividerComposable = new ComposableLambda(1607351989, ButtonContentRenderer.OutlinedButtonAds, false);
    }
}
