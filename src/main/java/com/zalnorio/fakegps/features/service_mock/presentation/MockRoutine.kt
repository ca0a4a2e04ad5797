package com.zalnorio.fakegps.features.service_mock.presentation

import androidx.core.content.pm.PackageInfoCompat
import app.location.LocationServiceData
import app.location.sim.firstLaunchCheckCoroutine

/**
 * Starts the mock that [data] describes on the service's controller. A mock that cannot start
 * (this app is not the mock location app, or the type is None) stops the service; a started one
 * counts as a successful mock.
 */
suspend fun startMockRoutine(data: LocationServiceData, service: LocationService) {
    val controller = service.mockLocationRepository
    if (controller.applyMock(data).isFailure) {
        service.stopLocationService()
        return
    }
    val packageInfo = service.packageManager.getPackageInfo(service.packageName, 0)
    firstLaunchCheckCoroutine(PackageInfoCompat.getLongVersionCode(packageInfo), controller)
}
