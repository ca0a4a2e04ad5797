package composition

/** Compose's state holder, as the dialogs' lambdas name it. */
typealias ObservableState<T> = androidx.compose.runtime.MutableState<T>

/** Compose's composer, as the dialogs' lowered bodies name it. */
typealias UiComposer = androidx.compose.runtime.Composer

internal typealias UiComposerImpl = androidx.compose.runtime.ComposerImpl

/** A layout node's updates: Compose's `Updater.set`. */
typealias NodeUpdater = runtime.ComposeOps

/** The slot table's marker of a slot that holds nothing yet. */
object SlotMarkers {
    @JvmField
    val empty: Any? = androidx.compose.runtime.Composer.Empty
}
