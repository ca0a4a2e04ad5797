/*
 * Adapts a function reference bound to a MulticastConsumer into a one-argument function that hands
 * each WindowLayoutInfo to that consumer's accept.
 */
package app.windowlayout

import androidx.window.extensions.layout.WindowLayoutInfo
import androidx.window.layout.adapter.extensions.MulticastConsumer
import kotlin.jvm.internal.FunctionReferenceImpl

class WindowLayoutForwarder(@Suppress("unused") arity: Int, @Suppress("unused") flags: Int, @Suppress("unused") owner: Class<*>?, @Suppress("unused") receiver: Any?, @Suppress("unused") name: String, @Suppress("unused") signature: String) : FunctionReferenceImpl(arity, flags, owner, receiver, name, signature), Function1<WindowLayoutInfo, Unit> {
  /**
   * The bound receiver must be a MulticastConsumer, or the cast throws ClassCastException.
   */
  override fun invoke(p0: WindowLayoutInfo) {
    (receiver as MulticastConsumer).accept(p0)
  }
}
