/*
 * Exposes one shared DefaultHolder instance and one shared FallbackEntry instance as constants.
 */
package app.defaults;

public final class DefaultHolder implements ConfigEntry {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
    public static final FallbackEntry fallback = new FallbackEntry();
}
