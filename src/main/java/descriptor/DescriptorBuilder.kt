package descriptor

/** kotlinx.serialization's builder of a class descriptor. */
typealias DescriptorBuilder = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
