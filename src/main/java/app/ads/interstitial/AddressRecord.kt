/*
 * Packs several single-method callbacks into one class whose constructor argument kind picks the
 * behaviour: a chooses between two Firebase registrar factories, and c maps a double through one
 * of several curves, hands kinds 6 to 9 to s0.d_2, and returns the input unchanged for any other
 * kind.
 */
package app.ads.interstitial

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import app.touch.x_2
import animation.z_2

class AddressRecord(val kind: Int) : ConsentInformation.OnConsentInfoUpdateFailureListener,
    OnFailureListener, x_2, Q7.d_2, s0.i_2, z_2, z7.p_2 {

    override fun get(): Nothing {
        throw IllegalStateException()
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {

    }

    override fun onFailure(it: Exception) {
        it.message
    }

    override fun a(container: V5.o_2): Any? {
        // Only kind 3 takes the installations registrar; every other kind, including 4 to 9, goes
        // to the performance registrar.
        return if (kind == 3) FirebaseInstallationsRegistrar.a(container) else FirebasePerfRegistrar.a(container)
    }

    override fun b(f: Float): Float = f

    override fun c(d: Double): Double {
        return when (kind) {
            4 -> {
                val abs = Math.abs(d)
                val signum = Math.signum(d)
                // Kinds 4 and 5 undo each other: both keep the sign, use a straight line below
                // their thresholds (0.0031308 here and 0.04045 there, which map onto each other)
                // and a power curve above, with exponents 5/12 and 2.4 whose product is 1; for
                // example, kind 4 with d = -0.001 gives -(0.001 / 0.0774) ≈ -0.0129.
                signum * if (abs < 0.0031308049535603718) {
                    abs / 0.07739938080495357
                } else {
                    Math.pow(abs, 5.0.div(12.0)).minus(0.05213270142180095).div(0.9478672985781991)
                }
            }
            5 -> {
                val abs = Math.abs(d)
                val signum = Math.signum(d)
                signum * if (abs < 0.04045) {
                    abs * 0.07739938080495357
                } else {
                    Math.pow(
                        abs.times(0.9478672985781991).plus(0.05213270142180095),
                        2.4
                    )
                }
            }
            else -> when (kind) {
                6 -> s0.d_2.b(s0.d_2.c, d)
                7 -> s0.d_2.a(s0.d_2.c, d)
                8 -> s0.d_2.d(s0.d_2.d, d)
                9 -> s0.d_2.c(s0.d_2.d, d)
                else -> d
            }
        }
    }
}
