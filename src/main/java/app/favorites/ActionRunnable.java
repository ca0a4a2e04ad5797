/*
 * Defers a callback on one favorite: invoke passes the stored favorite to action and returns Unit,
 * and both branches of the switch do the same, so kind does not change the outcome.
 */
package app.favorites;

import map.model.FavoriteModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunnable implements Function0 {
    public final int kind;
    public final Function1 action;
    public final FavoriteModel favorite;

    public ActionRunnable(Function1 action, FavoriteModel favorite, int kind) {
        this.kind = kind;
        this.action = action;
        this.favorite = favorite;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke(this.favorite);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.favorite);
                return Unit.INSTANCE;
        }
    }
}
