/*
 * Gives androidx.collection's MutableScatterSet a name in this package; it is the same type.
 */
package scatter

typealias MutableScatterSet<E> = androidx.collection.MutableScatterSet<E>
