package c2

import androidx.datastore.preferences.core.Preferences

/** DataStore's Preferences; c reads the value of a key, null when unset. */
typealias b_2 = Preferences

fun <T> Preferences.c(key: Preferences.Key<T>): T? = this[key]
