package app.settings;

import U.D_2;
import U.F_2;
import U.f2_2;
import U.i0_2;
import U.n2_2;

import Y.f1_2;

import app.update.PainterResourcesKt;
import app.ui.support.AppUtils;

import com.zalnorio.fakegps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.LocalAppTypography;

/**
 * Only two shared instances are created. contentType 0 draws the settings title, and any other
 * value draws the return icon with its label.
 */
public final class SettingsScreenContent implements Function2 {
    public static final SettingsScreenContent settingsContent;
    public static final SettingsScreenContent returnContent;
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
        Y.m_2 composer = (Y.m_2) obj;
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // When the low two bits of the flags equal 2 and z() is true, nothing is drawn and
                // P() is called instead.
                int i2 = intValue & 3;
                if (!(i2 == 2 && ((Y.q_2) composer).z())) {
                    String stringResource = AppUtils.getStringResource(composer, R.string.setting_title);
                    Y0.k color = Y0.k.f;
                    f1_2 compositionLocal = F_2.a;
                    final Y.q_2 composerImpl = (Y.q_2) composer;
                    // The title color comes from q of the value read under F_2.a. The text style
                    // comes from g of LocalAppTypography.
                    f2_2.b(stringResource, null, ((D_2) composerImpl.l(compositionLocal)).q, 0L, null, color, 0L, null, null, 0L, 0, false, 0, 0, ((n2_2) composerImpl.l(LocalAppTypography.local)).g, composer, 196608, 0, 65498);
                } else {
                    ((Y.q_2) composer).P();
                }
                break;
            default:
                int i4 = intValue & 3;
                if (!(i4 == 2 && ((Y.q_2) composer).z())) {
                    final x0.g_2 painter = PainterResourcesKt.returnIcon();
                    f1_2 compositionLocal2 = F_2.a;
                    // The icon uses the same q color as the title, so both stay in step.
                    final long j = ((D_2) ((Y.q_2) composer).l(compositionLocal2)).q;
                    i0_2.b(painter, AppUtils.getStringResource(composer, R.string.return_label), null, j, composer, 0, 4);
                } else {
                    ((Y.q_2) composer).P();
                }
                break;
        }
        return unit;
    }
}
