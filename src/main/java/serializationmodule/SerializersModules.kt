package serializationmodule

import kotlinx.serialization.modules.SerialModuleImpl
import kotlinx.serialization.modules.SerializersModule

// A serializers module's polymorphic registrations, which kotlinx.serialization keeps private.

private fun SerializersModule.privateMap(name: String): Map<*, *> =
    SerialModuleImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as Map<*, *>

/** Subclass serializers by serial name, for each polymorphic base class. */
val SerializersModule.namedSerializers: Map<*, *> get() = privateMap("polyBase2NamedSerializers")

/** Subclass serializers by class, for each polymorphic base class. */
val SerializersModule.classSerializers: Map<*, *> get() = privateMap("polyBase2Serializers")

/** Default deserializer providers (by serial name), for each polymorphic base class. */
val SerializersModule.defaultDeserializers: Map<*, *> get() = privateMap("polyBase2DefaultDeserializerProvider")

/** Default serializer providers (by value), for each polymorphic base class. */
val SerializersModule.defaultSerializers: Map<*, *> get() = privateMap("polyBase2DefaultSerializerProvider")
