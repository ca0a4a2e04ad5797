package app.route;

import U.D_2;
import U.F_2;
import U.i0_2;

import Y.f1_2;
import Y.m_2;
import Y.q_2;

import x0.g_2;

import app.ui.support.AppUtils;

import com.zalnorio.fakegps.R;

import icons.RouteIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body showing the return icon with the return_label text, tinted from the colours
 * looked up through F_2.a. primary and secondary render identical content.
 */
public final class ReturnLabelContent implements Function2 {
    public final int index;

    public static final ReturnLabelContent primary = new ReturnLabelContent(0);
    public static final ReturnLabelContent secondary = new ReturnLabelContent(1);

    public ReturnLabelContent(int i2) {
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0: {
                m_2 composer = (m_2) obj;
                q_2 composerImpl;
                // When the low two bits of obj2 equal 2 and z() returns true, only P() is called.
                // The icon and label are not built.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer).z()) {
                    composerImpl.P();
                } else {
                    g_2 icon = RouteIcons.getReturnIcon();
                    String label = AppUtils.getString(composer, R.string.return_label);
                    f1_2 colorsLocal = F_2.a;
                    i0_2.b(icon, label, null, ((D_2) ((q_2) composer).l(colorsLocal)).o, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                m_2 composer2 = (m_2) obj;
                q_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (q_2) composer2).z()) {
                    composerImpl.P();
                } else {
                    g_2 icon = RouteIcons.getReturnIcon();
                    String label = AppUtils.getString(composer2, R.string.return_label);
                    f1_2 colorsLocal = F_2.a;
                    i0_2.b(icon, label, null, ((D_2) ((q_2) composer2).l(colorsLocal)).o, composer2, 0, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
