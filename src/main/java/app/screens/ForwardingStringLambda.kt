package app.screens

import I2.A_2
import navigation.navigateTo

/**
 * Navigates [target] to the route it is invoked with.
 */
public class ForwardingStringLambda(
    @JvmField val target: A_2,
    @JvmField val kind: Int,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        // Every kind behaves the same way: p1 is passed straight through as the route.
        when (kind) {
            0 -> navigateTo(target, p1)
            1 -> navigateTo(target, p1)
            2 -> navigateTo(target, p1)
            else -> navigateTo(target, p1)
        }
    }
}
