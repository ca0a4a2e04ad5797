package collection

/**
 * The indexed storage of the merged iterator's last kind (app.map.ArrayIterator): an unidentified
 * library type, with the two members the iterator calls.
 */
interface IndexedCollection {
    fun size(): Int
    fun elementAt(index: Int): Any?
}
