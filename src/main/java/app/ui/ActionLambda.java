/*
 * Compose content lambda that renders one of five card pieces, chosen by variant: 0 header, 1
 * body, 2 footer, 3 icon, any other value divider. Each call passes the stored modifier with
 * changed flags built from 7. The incoming Integer is only touched by getClass, which throws on
 * null.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.task.ComposerKt;

import app.card.CardKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;

    /**
     * flags is accepted but not stored; only variant decides which piece is drawn.
     */
    public ActionLambda(Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Every branch uses updateChangedFlags(7), whatever flags the constructor
                // received.
                CardKt.CardHeader(this.modifier, composer, ComposerKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                CardKt.CardBody(this.modifier, composer2, ComposerKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                CardKt.CardFooter(this.modifier, composer3, ComposerKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                CardKt.CardIcon(this.modifier, composer4, ComposerKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                CardKt.CardDivider(this.modifier, composer5, ComposerKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
