/*
 * Applies a minimum fetch interval to the shared FirebaseRemoteConfig instance and starts an
 * asynchronous fetch-and-activate as soon as an instance is built. When that task completes,
 * whether it succeeded or failed, activateConfig sets initialized and publishes true on isReady.
 * Failures are also printed. The getters read values straight from the config client, so they
 * return whatever values are active at the moment of the call.
 */
package app.telemetry

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.flow.MutableStateFlow

class ConfigFetcher {
    
    private val configClient = FirebaseRemoteConfig.getInstance()

    /**
     * Minimum interval between fetches, in seconds
     */
    private val minFetchInterval = 31200L
    private var lastFetchStatus = 2
    private var activateStatus = 2
    var cacheEnabled = true

    // Status fields
    private val isFetching = MutableStateFlow(true)
    val isActivated = MutableStateFlow(true)
    private val lastError = MutableStateFlow<String?>(null)
    val retryCount = MutableStateFlow(0)

    /**
     * Starts as true, so observers see true before any fetch has completed; only initialized turns
     * from false to true on completion.
     */
    val isReady = MutableStateFlow(true)
    var initialized = false

    /** Free searches a day for a user without premium; 0 (the in-app default) lets callers use theirs. */
    val maxFreeSearches: Int
        get() = configClient.getLong("max_free_searches").toInt()

    /** Minutes to wait between two interstitials. */
    fun getMinFetchInterval(): Long = configClient.getLong("min_fetch_interval")

    /**
     * Each new instance issues its own settings update and fetch on the shared client.
     */
    init {
        refreshConfig()
    }

    private fun refreshConfig() {
        // The returned settings task is not awaited, so the fetch on the next line is issued
        // immediately after the settings request.
        setConfigSettings(minFetchInterval.toLong())
        refreshFetchConfig()
    }

    private fun refreshFetchConfig() {
        configClient.fetchAndActivate()
            .addOnCompleteListener { task ->
                activateConfig()
            }.addOnFailureListener { exception ->
                exception.printStackTrace()
            }
    }

    private fun setConfigSettings(
        fetchInterval: Long,
    ) {
        val settings = FirebaseRemoteConfigSettings.Builder().apply {
            setMinimumFetchIntervalInSeconds(fetchInterval)
        }.build()
        configClient.setConfigSettingsAsync(settings)
    }

    private fun activateConfig() {
        initialized = true
        cacheEnabled = true
        if(cacheEnabled) isReady.value = true
    }

}
