package app.text;

/** A shared character table; reading it loads the class. */
public final class CharTable {
    public static final char[] chars = "0123456789abcdef".toCharArray();

    private CharTable() {
    }
}
