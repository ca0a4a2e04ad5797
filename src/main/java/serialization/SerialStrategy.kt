/*
 * A kotlinx.serialization serializer of any value type, under one short name.
 */
package serialization

typealias SerialStrategy = kotlinx.serialization.KSerializer<*>
