/*
 * Supplies a new AlignedContainer, built with no arguments, on every invocation.
 */
package layout

object AlignedContainerFactory : () -> AlignedContainer {
    override fun invoke() = AlignedContainer()
}
