/*
 * Six shared Compose content lambdas, told apart by a class id, that each draw one icon into the
 * Composer they get. Id 0 draws the check icon from BaseValueEncoder with an empty description.
 * Ids 1 to 5 draw the close drawable tinted with a color read from the composition, with the
 * localized "close" string as its description. Each id is exposed as one static instance.
 * ComposableSingletonsB through G each wrap one of them in a c_2, in id order from 0 to 5.
 */
package app.dialog;

import U.i0_2;

import androidx.compose.runtime.Composer;

import app.ui.favorites.BaseValueEncoder;

import app.ui.support.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconSingletons implements Function2 {
    /**
     * These six instances are the only ones this class creates; their ids run from 0 to 5.
     */
    public static final CloseIconSingletons lambda0 = new CloseIconSingletons(0);
    public static final CloseIconSingletons lambda1 = new CloseIconSingletons(1);
    public static final CloseIconSingletons lambda2 = new CloseIconSingletons(2);
    public static final CloseIconSingletons lambda3 = new CloseIconSingletons(3);
    public static final CloseIconSingletons lambda4 = new CloseIconSingletons(4);
    public static final CloseIconSingletons lambda5 = new CloseIconSingletons(5);
    public final int $$classId;

    public CloseIconSingletons(int classId) {
        this.$$classId = classId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch first casts p1 to the Composer and p2 to the changed flags, then chooses
        // between drawing and skipping.
        switch (this.$$classId) {
            case 0:
                Composer composer = (Composer) p1;
                // Draws unless the low two bits of the flags equal 2 while the composer is
                // skipping. For example, flags 2 with skipping on take the else branch, while
                // flags 3, or flags 2 with skipping off, draw the icon.
                if ((((Number) p2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The empty string is passed in the description slot, next to the fixed
                    // arguments 48 and 12.
                    i0_2.b(BaseValueEncoder.getCheckIcon(), "", null, 0L, composer, 48, 12);
                } else {
                    // Jumps to the end of this group so the output from the previous composition
                    // stays as it was.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Loads the close drawable as a Painter through s7.b_2.U, using the current
                    // composer.
                    androidx.compose.ui.graphics.painter.Painter painter = s7.b_2.U(com.zalnorio.fakegps.R.drawable.baseline_close_24, 0, composer2);
                    var compositionLocal = U.F_2.a;
                    // The tint is field o of the value that the composer supplies for U.F_2.a, so
                    // it follows whatever value is current at this point in the tree.
                    long color = composer2.consume(compositionLocal).o;
                    // Looks up the localized close text and passes it as the icon's description.
                    String stringResource = AppUtils.getStringResource(composer2, com.zalnorio.fakegps.R.string.close);
                    i0_2.a(painter, stringResource, null, color, composer2, 0, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    androidx.compose.ui.graphics.painter.Painter painter2 = s7.b_2.U(com.zalnorio.fakegps.R.drawable.baseline_close_24, 0, composer3);
                    var compositionLocal2 = U.F_2.a;
                    long color2 = composer3.consume(compositionLocal2).o;
                    String stringResource2 = AppUtils.getStringResource(composer3, com.zalnorio.fakegps.R.string.close);
                    i0_2.a(painter2, stringResource2, null, color2, composer3, 0, 4);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    androidx.compose.ui.graphics.painter.Painter painter3 = s7.b_2.U(com.zalnorio.fakegps.R.drawable.baseline_close_24, 0, composer4);
                    var compositionLocal3 = U.F_2.a;
                    long color3 = composer4.consume(compositionLocal3).o;
                    String stringResource3 = AppUtils.getStringResource(composer4, com.zalnorio.fakegps.R.string.close);
                    i0_2.a(painter3, stringResource3, null, color3, composer4, 0, 4);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    androidx.compose.ui.graphics.painter.Painter painter4 = s7.b_2.U(com.zalnorio.fakegps.R.drawable.baseline_close_24, 0, composer5);
                    var compositionLocal4 = U.F_2.a;
                    long color4 = composer5.consume(compositionLocal4).o;
                    String stringResource4 = AppUtils.getStringResource(composer5, com.zalnorio.fakegps.R.string.close);
                    i0_2.a(painter4, stringResource4, null, color4, composer5, 0, 4);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Id 5 and any id outside 0 to 4 end here, and draw the same close icon as ids 1 to 4.
            default:
                Composer composer6 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    androidx.compose.ui.graphics.painter.Painter painter5 = s7.b_2.U(com.zalnorio.fakegps.R.drawable.baseline_close_24, 0, composer6);
                    var compositionLocal5 = U.F_2.a;
                    long color5 = composer6.consume(compositionLocal5).o;
                    String stringResource5 = AppUtils.getStringResource(composer6, com.zalnorio.fakegps.R.string.close);
                    i0_2.a(painter5, stringResource5, null, color5, composer6, 0, 4);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
