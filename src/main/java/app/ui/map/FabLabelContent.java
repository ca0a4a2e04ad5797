/*
 * Draws the FAB label text from R.string.label_fab, or skips its group when Compose reports
 * nothing changed; one shared INSTANCE is enough because the class holds no state.
 */
package app.ui.map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.support.AppUtils;
import com.zalnorio.fakegps.R;
import ui.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FabLabelContent implements Function2 {
    public static final FabLabelContent INSTANCE = new FabLabelContent();

    public FabLabelContent() {
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        // With num = 2 and a skipping composer, the text is not drawn and skipToGroupEnd is
        // called; any other low two bits, such as 3, draw it.
        if ((((Number) num).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
            TextKt.Text(AppUtils.getStringResource(composer2, R.string.label_fab), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
        } else {
            ((ComposerImpl) composer2).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
