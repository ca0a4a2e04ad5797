/*
 * Draws one of two icons chosen by classId, and in each the drawable depends on $isFavorite. Case
 * 0 shows a play or stop icon with an empty description. Any other classId shows a filled or
 * outlined favorite icon labelled with R.string.favorites, tinted with the theme's primary colour
 * passed through BrushDefaults.withAlpha with 0.85f. Both branches skip drawing when the low two
 * bits of num are 2 and the composer is skipping.
 */
package app.ui.map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import app.ui.support.AppUtils;
import app.update.PainterResourcesKt;
import com.zalnorio.fakegps.R;
import graphics.BrushDefaults;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import ui.Colors;
import ui.ColorsKt;
import ui.IconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FavoriteIconContent implements Function2 {
    public final int classId;
    public final boolean $isFavorite;

    public FavoriteIconContent(int classId, boolean z) {
        this.classId = classId;
        this.$isFavorite = z;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        long jWithAlpha;
        switch (this.classId) {
            case 0:
                Composer composer2 = (Composer) composer;
                if ((((Number) num).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    // true picks the play arrow and false the stop icon; the empty string leaves
                    // the icon without a content description.
                    IconKt.Icon(PainterResourcesKt.painterResource(this.$isFavorite ? R.drawable.baseline_play_arrow_24 : R.drawable.baseline_stop_24, 0, composer2), "", (Modifier) null, 0L, composer2, 48, 12);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                if ((((Number) num).intValue() & 3) != 2 || !((ComposerImpl) composer3).getSkipping()) {
                    Painter painter = PainterResourcesKt.painterResource(this.$isFavorite ? R.drawable.baseline_favorite_24 : R.drawable.baseline_favorite_border_24, 0, composer3);
                    String stringResource = AppUtils.getStringResource(composer3, R.string.favorites);
                    CompositionLocal localColors = ColorsKt.LocalColors;
                    ComposerImpl composerImpl = (ComposerImpl) composer3;
                    // The colour comes from LocalColors through consume, so the tint follows
                    // whatever Colors is provided higher in the composition.
                    jWithAlpha = BrushDefaults.withAlpha(0.85f, ((Colors) composerImpl.consume(localColors)).primary);
                    IconKt.Icon(painter, stringResource, (Modifier) null, jWithAlpha, composer3, 0, 4);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
