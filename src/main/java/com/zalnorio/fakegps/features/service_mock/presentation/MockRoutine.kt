package com.zalnorio.fakegps.features.service_mock.presentation

import android.app.NotificationManager
import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import app.location.LocationServiceData
import app.location.sim.firstLaunchCheckCoroutine
import compat.ForegroundCompat
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.combine

/**
 * Starts the mock that [data] describes on the service's controller. A mock that cannot start
 * (this app is not the mock location app, or the type is None) stops the service; a started one
 * counts as a successful mock, and this coroutine then stays as the service's locationJob (which
 * ending the mock cancels), keeping the foreground notification current with the mocked position
 * and the premium status (a premium user's has the Stop action).
 */
suspend fun startMockRoutine(data: LocationServiceData, service: LocationService) {
    val controller = service.mockLocationRepository
    if (controller.applyMock(data).isFailure) {
        service.stopLocationService()
        return
    }
    val packageInfo = service.packageManager.getPackageInfo(service.packageName, 0)
    firstLaunchCheckCoroutine(PackageInfoCompat.getLongVersionCode(packageInfo), controller)
    service.locationJob?.cancel()
    service.locationJob = currentCoroutineContext()[Job]
    val notifications = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    combine(controller.locationFlow, service.dataStore.premiumStatus, ::Pair).collect { (location, isPro) ->
        notifications.notify(ForegroundCompat.NOTIFICATION_ID, service.notificationHelper!!.buildMockNotification(isPro, location))
    }
}
