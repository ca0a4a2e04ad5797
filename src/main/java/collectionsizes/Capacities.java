package collectionsizes;

/** Kotlin's hash map capacity for an expected size (the standard library keeps it internal). */
public final class Capacities {
    private Capacities() {
    }

    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
