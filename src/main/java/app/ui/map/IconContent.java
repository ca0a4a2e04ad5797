/*
 * Draws the icon of a captured BottomNavItem, using its selectedIcon resource when $selected is
 * true and unselectedIcon otherwise. Both classId branches run the same steps: resolve the painter
 * and draw it with an empty content description. They skip the group instead when Compose reports
 * no change.
 */
package app.ui.map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.update.PainterResourcesKt;
import androidx.compose.ui.Modifier;
import navigation.BottomNavItem;
import ui.IconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final int classId;
    public final boolean $selected;
    public final BottomNavItem $item;

    /**
     * classId only picks a switch branch and does not change what is drawn.
     */
    public IconContent(boolean selected, BottomNavItem item, int classId) {
        this.classId = classId;
        this.$selected = selected;
        this.$item = item;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        switch (this.classId) {
            case 0:
                Composer composer2 = (Composer) composer;
                // Skips the content when nothing changed and the composer allows skipping.
                if ((((Number) num).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    // The resource is chosen on each call from the final $selected field, so
                    // showing the other icon needs a new instance built with the other flag.
                    IconKt.Icon(PainterResourcesKt.painterResource(this.$selected ? this.$item.selectedIcon : this.$item.unselectedIcon, 0, composer2), "", (Modifier) null, 0L, composer2, 48, 12);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                if ((((Number) num).intValue() & 3) != 2 || !((ComposerImpl) composer3).getSkipping()) {
                    IconKt.Icon(PainterResourcesKt.painterResource(this.$selected ? this.$item.selectedIcon : this.$item.unselectedIcon, 0, composer3), "", (Modifier) null, 0L, composer3, 48, 12);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
