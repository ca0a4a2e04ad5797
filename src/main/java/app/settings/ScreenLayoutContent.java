/*
 * Adapts the settings screen to a two-argument Kotlin function that is called with a Composer. It
 * captures the settings state, the enabled and visible flags, and three callbacks at construction.
 * On every invocation it forwards them unchanged to AppUtils.settingsScreen.
 */
package app.settings;

import app.ui.support.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLayoutContent implements Function2 {
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final boolean visible;
    public final Function1 onChange;
    public final SettingsState state;
    public final boolean enabled;

    public ScreenLayoutContent(SettingsState state, boolean enabled, boolean visible, Function1 onChange, Function1 onSelect, Function0 onDismiss, int i) {
        this.state = state;
        this.enabled = enabled;
        this.visible = visible;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The second argument is never read. The last parameter passed on is always Y.b_2.t(1).
        int t = Y.b_2.t(1);
        AppUtils.settingsScreen(this.state, this.enabled, this.visible, this.onChange, this.onSelect, this.onDismiss, composer, t);
        return Unit.INSTANCE;
    }
}
