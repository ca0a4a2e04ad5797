/*
 * A two-argument composable body that draws the return icon with its localized return label, using
 * a color read from the current composition. The first argument is the Composer and the second
 * holds the change flags. Index 0 and every other index run identical code, so primary and
 * secondary differ only in their index.
 */
package app.route;

import U.D_2;
import U.F_2;
import U.i0_2;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.support.AppUtils;

import com.zalnorio.fakegps.R;

import icons.RouteIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReturnLabelContent implements Function2 {
    public final int index;

    public static final ReturnLabelContent primary = new ReturnLabelContent(0);
    public static final ReturnLabelContent secondary = new ReturnLabelContent(1);

    public ReturnLabelContent(int i2) {
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                Composer composerImpl;
                // The flags are checked first: when their two low bits equal 2 and the composer
                // reports skipping, the group is skipped, not redrawn. For example, flags 6
                // (binary 110) give 6 & 3 = 2, so the group is skipped, while flags 3 give 3 and
                // the content is drawn.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ImageVector icon = RouteIcons.getReturnIcon();
                    // The label is looked up through the composer, so it follows the current
                    // locale.
                    String label = AppUtils.getString(composer, R.string.return_label);
                    CompositionLocal colorsLocal = F_2.a;
                    // The color is field o of the value the composer returns for F_2.a.
                    i0_2.b(icon, label, null, ((D_2) ((Composer) composer).consume(colorsLocal)).o, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                Composer composerImpl;
                // Same skip rule as index 0: when the two low bits are 2 and the composer is
                // skipping, nothing is drawn.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer2).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ImageVector icon = RouteIcons.getReturnIcon();
                    String label = AppUtils.getString(composer2, R.string.return_label);
                    CompositionLocal colorsLocal = F_2.a;
                    i0_2.b(icon, label, null, ((D_2) ((Composer) composer2).consume(colorsLocal)).o, composer2, 0, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
