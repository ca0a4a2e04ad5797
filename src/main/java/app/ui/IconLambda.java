/*
 * Stateless Compose lambda, shared through INSTANCE, that draws the unfilled bottom-location
 * drawable as an icon tinted with the theme's primary color at 70% alpha.
 */
package app.ui;

import app.graphics.ColorUtils;
import app.layout.FillModifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.update.PainterResourcesKt;

import com.zalnorio.fakegps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.IconCompose;
import ui.ThemeColors;
import ui.ThemeLocals;

public final class IconLambda implements Function2 {
    /**
     * Single shared instance; CardLambdaHolder wraps it in a ComposableLambda.
     */
    public static final IconLambda INSTANCE = new IconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the group when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            Painter painter = PainterResourcesKt.painterResource(R.drawable.bottom_location_unfilled, 0, composer);
            CompositionLocal compositionLocal = ThemeLocals.LocalColors;
            // The primary color is read from the LocalColors composition local, so the tint
            // follows the current theme; alpha 0.7 is applied to a copy of it.
            long j = ColorUtils.copyWithAlpha(0.7F, ((ThemeColors) ((ComposerImpl) composer).consume(compositionLocal)).primary);
            // Passes an empty content description and FillModifier.Default, with 432 and 0 as the
            // changed and default masks.
            IconCompose.Icon(painter, "", FillModifier.Default, j, composer, 432, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
