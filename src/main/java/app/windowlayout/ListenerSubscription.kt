package app.windowlayout

import java.lang.reflect.Method

/** A registered consumer proxy; [dispose] removes it with [disposeMethod]. */
class ListenerSubscription(private val disposeMethod: Method, private val target: Any, private val consumer: Any) {
    fun dispose() {
        disposeMethod.invoke(target, consumer)
    }
}
