/*
 * Supplies a new LinearContainer, built with no arguments, on every invocation.
 */
package layout

object LinearContainerFactory : () -> LinearContainer {
    override fun invoke() = LinearContainer()
}
