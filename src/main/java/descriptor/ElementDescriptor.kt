package descriptor

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** kotlinx.serialization's descriptor of a generated serializer. */
internal typealias ElementDescriptor = PluginGeneratedSerialDescriptor

/** The descriptors of its type parameters. */
internal val PluginGeneratedSerialDescriptor.parameters: Array<SerialDescriptor> get() = typeParameterDescriptors
