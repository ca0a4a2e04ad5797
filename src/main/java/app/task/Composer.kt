package app.task

/** The invented names `app.task.Composer` and `ComposerImpl` stand for Compose's runtime composer. */
typealias Composer = androidx.compose.runtime.Composer
internal typealias ComposerImpl = androidx.compose.runtime.ComposerImpl
