package map.model

/**
 * The native ad of the search screens: LoadingState before a load, ShowingState while one runs,
 * HiddenState once its view holds an ad (the screens then show it); SearchActive while a search
 * is open.
 */
enum class SearchState {
    LoadingState,
    ShowingState,
    HiddenState,
    SearchActive,
}

val LoadingState = SearchState.LoadingState
val ShowingState = SearchState.ShowingState
val HiddenState = SearchState.HiddenState
