/*
 * Holds two static ComposableLambda values built at class load, each wrapping a different
 * ButtonContentRenderer entry under its own fixed key: TextButtonItinerary and TextButtonCreate.
 */
package app.ui;

import app.compose.ComposableLambda;

public abstract class TextLambdaHolder {
    public static final ComposableLambda textComposable;
    public static final ComposableLambda textSelectedComposable;

    static {
        textComposable = new ComposableLambda(-480009416, ButtonContentRenderer.TextButtonItinerary, false);
        textSelectedComposable = new ComposableLambda(1785496277, ButtonContentRenderer.TextButtonCreate, false);
    }
}
