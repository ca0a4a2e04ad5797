package app.closeable

/**
 * The registry's lock object, as lifecycle-viewmodel's SynchronizedObject (an empty class, which
 * is internal there and so can't be the type of a public property here).
 */
class SyncLock
