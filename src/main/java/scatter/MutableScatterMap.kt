/*
 * Gives androidx.collection's MutableScatterMap a name in this package; it is the same type.
 */
package scatter

typealias MutableScatterMap<K, V> = androidx.collection.MutableScatterMap<K, V>
