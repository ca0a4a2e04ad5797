package async

/** A coroutine's scope, as the dialogs' effects name it. */
typealias WorkScope = kotlinx.coroutines.CoroutineScope
