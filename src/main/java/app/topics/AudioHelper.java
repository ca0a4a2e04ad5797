/*
 * Static wrappers around two newer platform calls: creating a loudness controller for an audio
 * session, and turning off bounds-for-width on a StaticLayout builder.
 */
package app.topics;

import android.media.LoudnessCodecController;
import android.text.StaticLayout;

import com.google.android.gms.internal.ads.Mw;
import com.google.android.gms.internal.ads.TF;

public abstract class AudioHelper {
    public static LoudnessCodecController createLoudnessController(int sessionId, TF callbackObj) {
        return LoudnessCodecController.create(sessionId, Mw.INSTANCE, callbackObj);
    }

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        // Passes false, so the layout measures width from advances rather than from glyph bounds.
        builder.setUseBoundsForWidth(false);
    }
}
