package app.defaults;

/** DefaultHolder's second shared instance; nothing reads more of it. */
public final class FallbackEntry {
}
