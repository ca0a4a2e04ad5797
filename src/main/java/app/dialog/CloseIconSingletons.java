package app.dialog;

import U.i0_2;

import Y.f1_2;

import app.ui.favorites.BaseValueEncoder;

import app.ui.support.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class serves six shared instances, and the id given at construction picks the branch. Only
 * id 0 draws the check icon. Ids 1 to 5 run identical close-icon code.
 */
public final class CloseIconSingletons implements Function2 {
    public static final CloseIconSingletons lambda0 = new CloseIconSingletons(0);
    public static final CloseIconSingletons lambda1 = new CloseIconSingletons(1);
    public static final CloseIconSingletons lambda2 = new CloseIconSingletons(2);
    public static final CloseIconSingletons lambda3 = new CloseIconSingletons(3);
    public static final CloseIconSingletons lambda4 = new CloseIconSingletons(4);
    public static final CloseIconSingletons lambda5 = new CloseIconSingletons(5);
    public final int $$classId;

    public CloseIconSingletons(int classId) {
        this.$$classId = classId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$$classId) {
            case 0:
                Y.m_2 composer = (Y.m_2) p1;
                // Draws unless the low two bits of p2 equal 2 and z() returns true; in that case
                // only P() is called. z() is evaluated only when the bits equal 2.
                if ((((Number) p2).intValue() & 3) != 2 || !((Y.q_2) composer).z()) {
                    // The check icon gets an empty description string and fixed arguments 48 and
                    // 12.
                    i0_2.b(BaseValueEncoder.getCheckIcon(), "", null, 0L, composer, 48, 12);
                } else {
                    ((Y.q_2) composer).P();
                }
                return Unit.INSTANCE;
            case 1:
                Y.m_2 composer2 = (Y.m_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((Y.q_2) composer2).z()) {
                    // Draws the close drawable tinted with field o of the value read through
                    // U.F_2.a, using the localized close string as its description.
                    w0.b_2 painter = s7.b_2.U(com.zalnorio.fakegps.R.drawable.baseline_close_24, 0, composer2);
                    f1_2 compositionLocal = U.F_2.a;
                    long color = ((U.D_2) ((Y.q_2) composer2).l(compositionLocal)).o;
                    String stringResource = AppUtils.getStringResource(composer2, com.zalnorio.fakegps.R.string.close);
                    i0_2.a(painter, stringResource, null, color, composer2, 0, 4);
                } else {
                    ((Y.q_2) composer2).P();
                }
                return Unit.INSTANCE;
            case 2:
                Y.m_2 composer3 = (Y.m_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((Y.q_2) composer3).z()) {
                    w0.b_2 painter2 = s7.b_2.U(com.zalnorio.fakegps.R.drawable.baseline_close_24, 0, composer3);
                    f1_2 compositionLocal2 = U.F_2.a;
                    long color2 = ((U.D_2) ((Y.q_2) composer3).l(compositionLocal2)).o;
                    String stringResource2 = AppUtils.getStringResource(composer3, com.zalnorio.fakegps.R.string.close);
                    i0_2.a(painter2, stringResource2, null, color2, composer3, 0, 4);
                } else {
                    ((Y.q_2) composer3).P();
                }
                return Unit.INSTANCE;
            case 3:
                Y.m_2 composer4 = (Y.m_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((Y.q_2) composer4).z()) {
                    w0.b_2 painter3 = s7.b_2.U(com.zalnorio.fakegps.R.drawable.baseline_close_24, 0, composer4);
                    f1_2 compositionLocal3 = U.F_2.a;
                    long color3 = ((U.D_2) ((Y.q_2) composer4).l(compositionLocal3)).o;
                    String stringResource3 = AppUtils.getStringResource(composer4, com.zalnorio.fakegps.R.string.close);
                    i0_2.a(painter3, stringResource3, null, color3, composer4, 0, 4);
                } else {
                    ((Y.q_2) composer4).P();
                }
                return Unit.INSTANCE;
            case 4:
                Y.m_2 composer5 = (Y.m_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((Y.q_2) composer5).z()) {
                    w0.b_2 painter4 = s7.b_2.U(com.zalnorio.fakegps.R.drawable.baseline_close_24, 0, composer5);
                    f1_2 compositionLocal4 = U.F_2.a;
                    long color4 = ((U.D_2) ((Y.q_2) composer5).l(compositionLocal4)).o;
                    String stringResource4 = AppUtils.getStringResource(composer5, com.zalnorio.fakegps.R.string.close);
                    i0_2.a(painter4, stringResource4, null, color4, composer5, 0, 4);
                } else {
                    ((Y.q_2) composer5).P();
                }
                return Unit.INSTANCE;
            // Reached by lambda5 and by any id outside 0 to 4. It behaves exactly like cases 1 to
            // 4.
            default:
                Y.m_2 composer6 = (Y.m_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((Y.q_2) composer6).z()) {
                    w0.b_2 painter5 = s7.b_2.U(com.zalnorio.fakegps.R.drawable.baseline_close_24, 0, composer6);
                    f1_2 compositionLocal5 = U.F_2.a;
                    long color5 = ((U.D_2) ((Y.q_2) composer6).l(compositionLocal5)).o;
                    String stringResource5 = AppUtils.getStringResource(composer6, com.zalnorio.fakegps.R.string.close);
                    i0_2.a(painter5, stringResource5, null, color5, composer6, 0, 4);
                } else {
                    ((Y.q_2) composer6).P();
                }
                return Unit.INSTANCE;
        }
    }
}
