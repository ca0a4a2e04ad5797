package uivector

typealias MutableVector<T> = androidx.compose.runtime.collection.MutableVector<T>

/** An empty vector over the storage [content]. */
fun <T> MutableVector(content: Array<T?>): MutableVector<T> = androidx.compose.runtime.collection.MutableVector(content, 0)
