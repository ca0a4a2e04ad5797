/*
 * Paywall state holding an error message, printed as Error(message=...).
 */
package paywall

data class PaywallError(val message: String): PaywallState() {
    override fun toString(): String = "Error(message=$message)"
}
