package com.google.android.gms.internal.ads

import android.content.Context
import android.util.Log

/**
 * Stand-in for the Google Mobile Ads SDK's internal error reporter (play-services-ads is not
 * served here): it logs the error it is given.
 */
class AdErrorReporter private constructor() {
    fun logError(tag: String, error: Throwable) {
        Log.e("AdErrorReporter", tag, error)
    }

    companion object {
        private val instance = AdErrorReporter()

        @JvmStatic
        fun report(context: Context): AdErrorReporter = instance
    }
}
