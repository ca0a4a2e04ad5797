/*
 * Keeps one static ComposableLambda that wraps the shared FabLabelContent.
 */
package app.ui.map;

import composable.ComposableLambda;

public abstract class ComposableCache {
    public static final ComposableLambda cachedLambda = new ComposableLambda(-2139491656, FabLabelContent.INSTANCE, false);
}
