/*
 * True only when current equals target and both are PostExit, that is, once the exit has settled.
 */
package app.transition

internal object ExitStateComparator : (AddressRecord, AddressRecord) -> Boolean {
    override fun invoke(current: AddressRecord, target: AddressRecord): Boolean {
        return current == target && target == AddressRecord.PostExit
    }
}
