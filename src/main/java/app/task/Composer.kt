@file:JvmName("ComposerAliases")

package app.task

/** The invented names `app.task.Composer` and `ComposerImpl` stand for Compose's runtime composer. */
typealias Composer = androidx.compose.runtime.Composer
internal typealias ComposerImpl = androidx.compose.runtime.ComposerImpl

/** Compose's state holders as lowered code names them. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
