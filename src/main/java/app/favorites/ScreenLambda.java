/*
 * Draws the favorites section as composable content, forwarding the captured list, the enabled
 * flag, three Function1 callbacks and one action to BaseValueEncoder.FavoritesSection. It keeps no
 * change mask of its own: it always passes true as the second argument and 0 as the mask.
 */
package app.favorites;

import app.ui.favorites.BaseValueEncoder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final List favorites;
    public final Function1 onItemSelected;
    public final boolean enabled;
    public final Function0 onAction;
    public final Function1 onItemEdited;
    public final Function1 onItemRemoved;

    /**
     * Constructor order differs from the call: enabled comes second here but is passed third to
     * FavoritesSection, after the constant true.
     */
    public ScreenLambda(List favorites, boolean enabled, Function1 onItemSelected, Function0 onAction, Function1 onItemEdited, Function1 onItemRemoved) {
        this.favorites = favorites;
        this.onItemSelected = onItemSelected;
        this.enabled = enabled;
        this.onAction = onAction;
        this.onItemEdited = onItemEdited;
        this.onItemRemoved = onItemRemoved;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) composerArg;
        // Skip recomposition when nothing changed.
        if ((((Number) flagsArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Runs whenever the low two flag bits are not 2 or the composer is not skipping; for
            // example, flags 0 or 3 always draw.
            BaseValueEncoder.FavoritesSection(this.favorites, true, this.enabled, this.onItemSelected, this.onAction, this.onItemEdited, this.onItemRemoved, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
