package g0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl

/** Compose's ComposableLambdaImpl (the `ComposableSingletons` holders' lambdas), built as lowered code builds it. */
/** (A block that is itself a composable lambda, a Kotlin one, is that lambda: it takes any arity already.) */
class c_2(key: Int, block: Any, tracked: Boolean) :
    ComposableLambda by (block as? ComposableLambda ?: ComposableLambdaImpl(key, tracked, block))

/**
 * This lambda (or another multi-arity one) as the composable content type [T]. Kotlin's own cast to a
 * function type checks the first arity the object implements, which for a composable lambda is the
 * wrong one; this unchecked cast leaves the check to the caller's call site.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.asContent(): T = this as T
