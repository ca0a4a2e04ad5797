/*
 * Supplies two composable content blocks chosen by contentType. A value of 0 draws the settings
 * title text, and any other value draws the return icon with the localized return label. The two
 * shared instances are created in the static block and wrapped by ComposeLambdaCache. Each invoke
 * receives a Composer and an int of flags. It skips drawing only when the low bits of the flags
 * and the composer's skipping state allow it.
 */
package app.settings;

import U.D_2;
import U.F_2;

import androidx.compose.material3.ColorScheme;
import U.f2_2;
import U.i0_2;
import androidx.compose.material3.Typography;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;

import app.update.PainterResourcesKt;
import app.ui.support.AppUtils;

import com.zalnorio.fakegps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.LocalAppTypography;

public final class SettingsScreenContent implements Function2 {
    public static final SettingsScreenContent settingsContent;
    public static final SettingsScreenContent returnContent;
    /**
     * Fixed per instance: 0 selects the title, and any other value selects the return icon.
     */
    public final int contentType;

    static {
        settingsContent = new SettingsScreenContent(0);
        returnContent = new SettingsScreenContent(1);
    }

    public SettingsScreenContent(int i) {
        this.contentType = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.contentType;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Drawing is skipped only when the low two bits of the flags are exactly 2 and the
                // composer reports skipping. For example, flags 6 gives 6 & 3 = 2 and may skip,
                // while flags 3 gives 3 and always draws.
                int i2 = intValue & 3;
                if (!(i2 == 2 && composer.getSkipping())) {
                    String stringResource = AppUtils.getStringResource(composer, R.string.setting_title);
                    FontWeight color = Y0.k.f;
                    CompositionLocal compositionLocal = F_2.a;
                    final Composer composerImpl = composer;
                    // The title text is styled with titleLarge from LocalAppTypography and with a
                    // value read from the F_2.a composition local.
                    f2_2.b(stringResource, null, ((D_2) composerImpl.consume(compositionLocal)).q, 0L, null, color, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composerImpl.consume(LocalAppTypography.local)).getTitleLarge(), composer, 196608, 0, 65498);
                } else {
                    // Compose keeps this group's previous output unchanged.
                    composer.skipToGroupEnd();
                }
                break;
            default:
                int i4 = intValue & 3;
                if (!(i4 == 2 && composer.getSkipping())) {
                    final ImageVector painter = PainterResourcesKt.returnIcon();
                    CompositionLocal compositionLocal2 = F_2.a;
                    final long j = ((D_2) composer.consume(compositionLocal2)).q;
                    // Passes the icon, the localized return label and the same F_2.a value that
                    // the title uses.
                    i0_2.b(painter, AppUtils.getStringResource(composer, R.string.return_label), null, j, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
