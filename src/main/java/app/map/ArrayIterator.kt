/*
 * Iterates one backing object whose kind is chosen by arity: 0 is a list, 1 is the names of an
 * ArrayStorage, 2 to 5 are byte, int, long and short arrays, 6 is an object array, and any other
 * value is an IndexedCollection. The single mutable index holds the next read position, except for
 * arity 1, where it counts the elements still to come. For arities 2 to 5, next returns the
 * unsigned form of each element. hasNext and next cast the same object, so the arity must match
 * the real type of array or a ClassCastException follows.
 */
package app.map

import collection.IndexedCollection
import serial.ArrayStorage
import kotlin.NoSuchElementException

// Iterates several kinds of backing storage, selected by [arity].
class ArrayIterator : Iterator<Any?> {
    /**
     * Position of the next element, or the number of names left when arity is 1.
     */
    var index = 0
    val array: Any
    val arity: Int

    constructor(array: Any, arity: Int) {
        this.arity = arity
        this.array = array
    }

    constructor(array: Array<*>) {
        arity = 6
        this.array = array
    }

    // Walks the storage's names from the first one, counting down the remaining elements.
    constructor(array: ArrayStorage) {
        arity = 1
        this.array = array
        // Starting at count makes hasNext true for exactly count calls to next.
        index = array.count
    }

    override fun hasNext(): Boolean {
        return when (arity) {
            0 -> index < (array as AbstractList<*>).size
            1 -> index > 0
            2 -> index < (array as ByteArray).size
            3 -> index < (array as IntArray).size
            4 -> index < (array as LongArray).size
            5 -> index < (array as ShortArray).size
            6 -> index < (array as Array<*>).size
            else -> index < (array as IndexedCollection).size()
        }
    }

    override fun next(): Any? {
        when (arity) {
            0 -> {
                if (hasNext()) {
                    val idx = index++
                    return (array as AbstractList<*>)[idx]
                }
                throw NoSuchElementException()
            }

            1 -> {
                val array = array as ArrayStorage
                // With count 3, successive calls see remaining 3, 2 and 1, giving idx 0, 1 and 2,
                // so names come out in forward order.
                val remaining = index--
                val idx = array.count - remaining
                return array.names[idx]
            }

            2 -> {
                val idx = index
                val array = array as ByteArray
                if (idx < array.size) {
                    index = idx + 1
                    // Boxed as UByte, so a stored byte of -1 comes back as 255.
                    return array[idx].toUByte()
                }
                // The message carries the index that ran past the end.
                throw NoSuchElementException(index.toString())
            }

            3 -> {
                val idx = index
                val array = array as IntArray
                if (idx < array.size) {
                    index = idx + 1
                    return array[idx].toUInt()
                }
                throw NoSuchElementException(index.toString())
            }

            4 -> {
                val idx = index
                val array = array as LongArray
                if (idx < array.size) {
                    index = idx + 1
                    return array[idx].toULong()
                }
                throw NoSuchElementException(index.toString())
            }

            5 -> {
                val idx = index
                val array = array as ShortArray
                if (idx < array.size) {
                    index = idx + 1
                    return array[idx].toUShort()
                }
                throw NoSuchElementException(index.toString())
            }

            6 -> {
                return try {
                    (array as Array<*>)[index++]

                } catch (e: ArrayIndexOutOfBoundsException) {
                    // The post-increment already moved index before the read failed, so stepping
                    // it back keeps it at the array size for any later call.
                    index--
                    throw NoSuchElementException(e.message)
                }
            }

            else -> {
                // Past the end, the result depends entirely on what elementAt does.
                val idx = index++
                return (array as IndexedCollection).elementAt(idx)
            }
        }
    }
}
