/*
 * Exposes kotlinx.serialization's internal error for an unregistered polymorphic subtype as a
 * static call. It returns Nothing, so it always throws.
 */
package serializationinternal

import kotlin.reflect.KClass
import kotlinx.serialization.internal.throwSubtypeNotRegistered

object PolymorphicErrors {
    @JvmStatic
    fun throwSubtypeNotRegistered(subClassName: String?, baseClass: KClass<*>): Nothing =
        kotlinx.serialization.internal.throwSubtypeNotRegistered(subClassName, baseClass)
}
