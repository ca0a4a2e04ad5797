/*
 * Dispatches one Function2 on opcode, either to a composable call or to the failed-purchase
 * handler. arg and arg2 are captured at construction and cast inside each branch to the types that
 * branch's callee takes. The opcode and the captured values must therefore match, or a cast throws
 * ClassCastException. In the composable branches p1 must be the composer Y.m_2 and p2 is not read;
 * each call gets a fixed value from Y.b_2.t.
 */
package app.ui.map

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.w1_2
import com.revenuecat.purchases.PurchasesError
import controls.PropertyControls
import navigation.BottomNavItem
import paywall.PaywallScreenState
import paywall.PaywallViewModel
import map.model.AnalyticsTarget
import map.model.RouteModel
import map.model.RouteSmallModel
import views.CommonViews
import kotlin.reflect.KMutableProperty0

/**
 * Two-argument callback whose behaviour is selected by [opcode]: case 2 handles a failed purchase,
 * every other case composes content from the captured [arg] and [arg2].
 */
class DelegatingAction(
    val arg: Any?,
    ignored: Int,
    val opcode: Int,
    val arg2: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes opcode 2 and stores activity and paywallViewModel in the order that branch 2 casts
     * them back.
     */
    constructor(
        activity: Activity?,
        paywallViewModel: PaywallViewModel?,
    ) : this(activity, 0, 2, paywallViewModel)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val first = this.arg
        val second = this.arg2
        when (this.opcode) {
            0 -> {
                val composer = p1 as Y.m_2
                val changed = Y.b_2.t(1)
                w1_2.h(first as BottomNavItem?, second as ((BottomNavItem) -> Unit)?, composer, changed)
                return Unit
            }

            1 -> {
                val composer = p1 as Y.m_2
                // Branch 1 and the else branch pass 49 to Y.b_2.t, where the other composable
                // branches pass 1.
                val changed = Y.b_2.t(49)
                CommonViews.routeItem(first as RouteModel?, second as k0.p_2?, composer, changed)
                return Unit
            }

            2 -> {
                val error = p1 as PurchasesError
                // p2 must be a non-null Boolean here; null or any other type fails the cast.
                val userCancelled = p2 as Boolean
                // A user cancellation shows no toast but is still logged below with userCancelled
                // set to true.
                if (!userCancelled) {
                    val message = error.message
                    // arg must be an Activity for this branch, as the secondary constructor
                    // guarantees.
                    Toast.makeText(first as Activity, message, Toast.LENGTH_SHORT).show()
                }
                val viewModel = second as PaywallViewModel
                val analytics = viewModel.eventLogger
                val params = Bundle()
                params.putBoolean("success", false)
                params.putBoolean("userCancelled", userCancelled)
                val origin = viewModel.inAppOrigin
                // A null origin is logged as "unknown", so the inAppOrigin key is always present
                // in the bundle.
                params.putString("inAppOrigin", origin ?: "unknown")
                analytics.logEvent("click_make_purchase", params, AnalyticsTarget.MixPanel)
                // Re-reads uiState on each pass and retries until item.i accepts the old value
                // together with a copy whose isPurchasing is false.
                while (true) {
                    val item = viewModel.uiState
                    val value = item.value
                    if (item.i(value, (value as PaywallScreenState).copy(isPurchasing = false))) break
                }
                return Unit
            }

            3 -> {
                val composer = p1 as Y.m_2
                val changed = Y.b_2.t(1)
                PropertyControls.propertyControl(
                    first as KMutableProperty0<Boolean>?,
                    second as (() -> Unit)?,
                    composer,
                    changed
                )
                return Unit
            }

            4 -> {
                val composer = p1 as Y.m_2
                val changed = Y.b_2.t(1)
                w1_2.g(first as Context?, second as Function3<Any?, Any?, Any?, Unit>?, composer, changed)
                return Unit
            }

            5 -> {
                val composer = p1 as Y.m_2
                val changed = Y.b_2.t(1)
                C1_2.h(first as RouteSmallModel?, second as (() -> Unit)?, composer, changed)
                return Unit
            }

            else -> {
                // Any opcode other than 0 through 5 lands here, including negative values.
                val composer = p1 as Y.m_2
                val changed = Y.b_2.t(49)
                val content = second as g0.c_2?
                CommonViews.container(first as k0.p_2?, content, composer, changed)
                return Unit
            }
        }
    }
}
