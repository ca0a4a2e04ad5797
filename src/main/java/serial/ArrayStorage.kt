package serial

/** kotlinx.serialization's descriptor, whose element names the merged iterator (app.map.ArrayIterator, kind 1) walks. */
typealias ArrayStorage = kotlinx.serialization.descriptors.SerialDescriptor
