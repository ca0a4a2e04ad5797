package app.map

import kotlinx.serialization.descriptors.SerialDescriptor

// The merged iterator's names for a descriptor's element count and names.
val SerialDescriptor.count get() = elementsCount
val SerialDescriptor.names get() = List(elementsCount) { getElementName(it) }
