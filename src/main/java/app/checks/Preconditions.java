/*
 * Fails fast with a NullPointerException on a null argument, and otherwise hands the same value
 * back.
 */
package app.checks;

/** Argument checks. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
