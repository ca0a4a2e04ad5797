/*
 * Draws one of two icons through i0_2.a, picked by kind, and supplies shared content objects for
 * the holder classes that wrap its three singletons. Each branch first checks the flags: if the
 * low two bits equal 2 and the composer reports skipping, it skips to the group end and draws
 * nothing new. Otherwise it loads a drawable with painterResource and reads a colour from the
 * value the composer consumes for F_2.a. Kinds 1 and 2 produce the same close icon with a close
 * label.
 */
package app.favorites;

import app.ui.support.AppUtils;
import app.update.PainterResourcesKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.painter.Painter;

import U.D_2;
import U.F_2;
import U.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconButtonContent implements Function2 {
    /**
     * Kind 0 draws the delete drawable with no content description.
     */
    public static final IconButtonContent deleteIconContent = new IconButtonContent(0);
    /**
     * Kind 1 and the default branch both draw the close drawable, labelled with the close string.
     */
    public static final IconButtonContent closeIconContent = new IconButtonContent(1);
    public static final IconButtonContent closeButtonIconContent = new IconButtonContent(2);
    public final int kind;

    public IconButtonContent(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        ComposerImpl composerImpl;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Example: flags 2 on a skipping composer skip the body; flags 0, 1 or 3, or a
                // composer that is not skipping, draw it. The cast to ComposerImpl happens only
                // when the bit test passes, because && short-circuits.
                if ((((Number) flagsArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Unlike the close icons, the colour here is r0.p_2.b applied to 0.7F and the
                    // consumed o value, and the trailing ints are 48 and 4 instead of 0 and 4.
                    i0_2.a(PainterResourcesKt.painterResource(com.zalnorio.fakegps.R.drawable.baseline_delete_24, 0, composer), null, null, r0.p_2.b(0.7F, ((D_2) ((ComposerImpl) composer).consume(F_2.a)).o), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    Painter painter = PainterResourcesKt.painterResource(com.zalnorio.fakegps.R.drawable.baseline_close_24, 0, composer);
                    long color = ((D_2) ((ComposerImpl) composer).consume(F_2.a)).o;
                    i0_2.a(painter, AppUtils.getStringResource(composer, com.zalnorio.fakegps.R.string.close), null, color, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            // Handles kind 2 and any other value.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    Painter painter = PainterResourcesKt.painterResource(com.zalnorio.fakegps.R.drawable.baseline_close_24, 0, composer);
                    long color = ((D_2) ((ComposerImpl) composer).consume(F_2.a)).o;
                    i0_2.a(painter, AppUtils.getStringResource(composer, com.zalnorio.fakegps.R.string.close), null, color, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
