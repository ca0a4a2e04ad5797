package app.windowlayout

import callbacks.LayoutInfoCallback
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.jvm.internal.ClassReference

/**
 * androidx.window's ConsumerAdapter handler: the proxy of the device's java.util.function.Consumer
 * forwards each accepted value of [clazz] to [consumer].
 */
class ConsumerInvocationHandler(private val clazz: ClassReference, private val consumer: LayoutInfoCallback?) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when {
        method.name == "accept" && args?.size == 1 -> consumer?.accept(clazz.jClass.cast(args[0]))
        method.name == "equals" && args?.size == 1 -> proxy === args[0]
        method.name == "hashCode" -> System.identityHashCode(proxy)
        method.name == "toString" -> "ConsumerProxy(${clazz.jClass.name})"
        else -> throw UnsupportedOperationException("Unexpected method call object:$proxy, method: $method")
    }
}
