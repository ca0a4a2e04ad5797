/*
 * kotlinx.serialization's abstract polymorphic serializer, for any base type, under a shorter
 * name.
 */
package serializationinternal

typealias PolymorphicSerializerBase = kotlinx.serialization.internal.AbstractPolymorphicSerializer<*>
