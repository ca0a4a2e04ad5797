/*
 * A no-argument callback that passes the captured selected navigation item to the captured click
 * handler and returns Unit; every classId value leads to that same call.
 */
package app.ui.map;

import navigation.BottomNavItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArgInvokerContent implements Function0 {
    public final int classId;
    public final Function1 $onItemClick;
    public final BottomNavItem $selectedNavItem;

    /**
     * The handler runs later, so it receives selectedNavItem as captured here, not any selection
     * made after construction.
     */
    public ArgInvokerContent(Function1 onItemClick, BottomNavItem selectedNavItem, int classId) {
        this.classId = classId;
        this.$onItemClick = onItemClick;
        this.$selectedNavItem = selectedNavItem;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.$onItemClick.invoke(this.$selectedNavItem);
                return Unit.INSTANCE;
            default:
                this.$onItemClick.invoke(this.$selectedNavItem);
                return Unit.INSTANCE;
        }
    }
}
