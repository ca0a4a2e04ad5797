package app.presentation

/** A presenter that `app.favorites.map.PresenterStopTask` stops; no file says which. */
interface Presenter {
    fun stopPresenter()
}
