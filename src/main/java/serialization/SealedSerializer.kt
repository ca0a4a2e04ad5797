package serialization

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

typealias SealedSerializer = SealedClassSerializer<*>

private fun SealedClassSerializer<*>.privateMap(name: String): Map<*, *> =
    SealedClassSerializer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as Map<*, *>

/** The sealed class's subclass serializers by serial name (kept private by kotlinx.serialization). */
@Suppress("UNCHECKED_CAST")
val SealedClassSerializer<*>.serializersByName: Map<String, KSerializer<*>>
    get() = privateMap("serialName2Serializer") as Map<String, KSerializer<*>>

/** The sealed class's subclass serializers by class (kept private by kotlinx.serialization). */
@Suppress("UNCHECKED_CAST")
val SealedClassSerializer<*>.serializersByClass: Map<KClass<*>, KSerializer<*>>
    get() = privateMap("class2Serializer") as Map<KClass<*>, KSerializer<*>>
