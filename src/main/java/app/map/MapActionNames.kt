package app.map

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** A generated descriptor's element names and descriptors. */
internal val PluginGeneratedSerialDescriptor.names get() = List(elementsCount) { getElementName(it) }
internal val PluginGeneratedSerialDescriptor.elements get() = List(elementsCount) { getElementDescriptor(it) }

/** The name a descriptor prints under. */
internal fun SerialDescriptor.label() = serialName

/** A class descriptor's annotations. */
@Suppress("UNCHECKED_CAST")
internal var ClassSerialDescriptorBuilder.items: List<Any?>
    get() = annotations
    set(value) { annotations = value as List<Annotation> }
