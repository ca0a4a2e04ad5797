package composition

/** Compose's state holder, as the dialogs' lambdas name it. */
typealias ObservableState<T> = androidx.compose.runtime.MutableState<T>
