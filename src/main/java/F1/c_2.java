package F1;

import androidx.core.graphics.ColorUtils;

/** androidx.core's ColorUtils under the name ShadowRenderer calls. */
public final class c_2 {
    private c_2() {
    }

    public static int d(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
