package app.gps.step

/**
 * The step of the reset-GPS screen: the options (SETUP), the reset running (LOADING), and its
 * result with the position read afterwards (DONE). The reset's view model and state name them
 * Welcome, Loading and Address.
 */
enum class PendingKind {
    SETUP,
    LOADING,
    DONE;

    companion object {
        val Welcome = SETUP
        val Loading = LOADING
        val Address = DONE
    }
}
