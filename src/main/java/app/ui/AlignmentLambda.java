/*
 * Renders one of three buttons picked by variant, each wired to the stored Function1. Each branch
 * skips its group when allowed; otherwise it opens a replace group, remembers a no-argument action
 * wrapping the function, and passes it to Button with fixed content. Variant 0 uses the card
 * composable, variant 1 the favorite button content, and any other variant the permission setup
 * content aligned to the end.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.task.ComposerCompanion;
import androidx.compose.runtime.ComposerImpl;

import app.favorites.map.FavoriteButtonLambda;
import app.permission.setup.PermissionSetupLambda;
import app.mocklocation.RouteAction;
import app.route.NavigationCallbacks;

import app.layout.Alignment;
import app.layout.ArrangementHorizontal;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.ButtonCompose;

public final class AlignmentLambda implements Function2 {
    public final int variant;
    public final Function1 onNavigateUp;

    /**
     * The function comes first and the variant second, the reverse of the field order.
     */
    public AlignmentLambda(Function1 function1, int i) {
        this.variant = i;
        this.onNavigateUp = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // When the low two bits of the changed int equal 2 and the composer reports it can
                // skip, the whole group is skipped; e.g. changed 6 gives 6 & 3 = 2.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The group key is fixed for this branch, so the remembered slot lines up on
                    // each recomposition.
                    composerImpl.startReplaceGroup(786295545);
                    Function1 function1 = this.onNavigateUp;
                    boolean changed = composerImpl.changed(function1);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // ComposerCompanion.Empty marks a slot never written, so the first composition
                    // always builds the action. Later it is rebuilt only when the function
                    // changed, and otherwise reused.
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new RouteAction(function1, 16);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    // The group must be closed before Button is called, pairing with
                    // startReplaceGroup above.
                    composerImpl.endReplaceGroup();
                    ButtonCompose.Button(function0, null, false, null, CardLambdaHolder.cardComposable, composerImpl, 196608, 30);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            case 1:
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    composerImpl2.startReplaceGroup(-2101062350);
                    Function1 function12 = this.onNavigateUp;
                    boolean changed2 = composerImpl2.changed(function12);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (changed2 || rememberedValue2 == ComposerCompanion.Empty) {
                        // Same pattern as variant 0 but with its own group key and RouteAction
                        // argument.
                        rememberedValue2 = new RouteAction(function12, 23);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function02 = (Function0) rememberedValue2;
                    composerImpl2.endReplaceGroup();
                    ButtonCompose.Button(function02, null, false, null, FavoriteButtonLambda.content, composerImpl2, 196608, 30);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            default:
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer;
                    composerImpl3.startReplaceGroup(1179517022);
                    Function1 function13 = this.onNavigateUp;
                    boolean changed3 = composerImpl3.changed(function13);
                    Object rememberedValue3 = composerImpl3.rememberedValue();
                    if (changed3 || rememberedValue3 == ComposerCompanion.Empty) {
                        // This branch remembers a NavigationCallbacks rather than a RouteAction.
                        rememberedValue3 = new NavigationCallbacks(function13, 17);
                        composerImpl3.updateRememberedValue(rememberedValue3);
                    }
                    Function0 function03 = (Function0) rememberedValue3;
                    composerImpl3.endReplaceGroup();
                    ArrangementHorizontal arrangementHorizontal = Alignment.End;
                    // Unlike the other branches, a modifier is supplied: an end-aligned element
                    // passed through a_2.h with 8. The default mask is therefore 28 rather than
                    // 30, clearing the bit worth 2 that the other branches set.
                    ButtonCompose.Button(function03, androidx.compose.foundation.layout.a_2.h(new HorizontalAlignElement(arrangementHorizontal), 8), false, null, PermissionSetupLambda.content, composerImpl3, 196608, 28);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
