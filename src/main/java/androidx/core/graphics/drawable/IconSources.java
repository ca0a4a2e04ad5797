package androidx.core.graphics.drawable;

/** The object an IconCompat was made from (its package-private mObj1), such as an adaptive icon's bitmap. */
public final class IconSources {
    private IconSources() {
    }

    public static Object source(IconCompat icon) {
        return icon.mObj1;
    }
}
