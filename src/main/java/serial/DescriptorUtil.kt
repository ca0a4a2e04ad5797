package serial

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.hashCodeImpl

/** kotlinx.serialization's descriptor helpers. */
object DescriptorUtil {
    /** A descriptor's hash code from its name, elements and type parameters. */
    fun compute(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int = descriptor.hashCodeImpl(typeParameters)
}
