package Y1

/** DataStore under the name Glance's state copy uses. */
typealias j<T> = androidx.datastore.core.DataStore<T>
