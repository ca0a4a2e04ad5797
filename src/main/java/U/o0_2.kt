package U

/** The platform back callback that material3's sheets and popups register (API 33). */
typealias o0_2 = android.window.OnBackInvokedCallback
