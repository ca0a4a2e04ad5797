/*
 * Supplies a new AddressRecord, built with no arguments, on every invocation.
 */
package layout

object AddressRecordFactory : () -> AddressRecord {
    override fun invoke() = AddressRecord()
}
