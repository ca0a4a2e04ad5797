package map.model

/** The state of a full-screen ad (rewarded, interstitial, app open). */
sealed interface AdLoadState {
    /** Nothing loaded, a load may start. */
    object Idle : AdLoadState

    object Loading : AdLoadState

    /** [ad] is loaded and may be shown. */
    data class Loaded(val ad: Any?) : AdLoadState {
        val loader get() = ad
    }

    /** The load failed; a new one may start. */
    object Failed : AdLoadState

    /** The ad was shown to its end. */
    object Completed : AdLoadState
}

typealias AdLoadIdle = AdLoadState.Idle
typealias AdNotLoaded = AdLoadState.Idle
typealias AdLoadLoaded = AdLoadState.Idle
typealias AdLoad = AdLoadState.Failed
typealias AdCompleted = AdLoadState.Completed
