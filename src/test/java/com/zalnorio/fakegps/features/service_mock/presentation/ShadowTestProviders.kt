package com.zalnorio.fakegps.features.service_mock.presentation

import android.location.Location
import android.location.LocationManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLocationManager

/**
 * LocationManager's test providers as a device runs them, which Robolectric's shadow leaves out: a
 * test provider's location becomes the provider's location; calls on a provider that is not a
 * test provider fail.
 */
@Implements(LocationManager::class)
class ShadowTestProviders : ShadowLocationManager() {
    private val testProviders = mutableSetOf<String>()

    @Implementation
    protected fun addTestProvider(
        name: String, requiresNetwork: Boolean, requiresSatellite: Boolean, requiresCell: Boolean,
        hasMonetaryCost: Boolean, supportsAltitude: Boolean, supportsSpeed: Boolean, supportsBearing: Boolean,
        powerRequirement: Int, accuracy: Int,
    ) {
        testProviders += name
    }

    @Implementation
    protected fun setTestProviderEnabled(name: String, enabled: Boolean) {
        require(name in testProviders) { "Provider \"$name\" unknown" }
        setProviderEnabled(name, enabled)
    }

    @Implementation
    protected fun setTestProviderLocation(name: String, location: Location) {
        require(name in testProviders) { "Provider \"$name\" unknown" }
        simulateLocation(name, location)
    }

    @Implementation
    protected fun removeTestProvider(name: String) {
        require(name in testProviders) { "Provider \"$name\" unknown" }
        testProviders -= name
    }
}
