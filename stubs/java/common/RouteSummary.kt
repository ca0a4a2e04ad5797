package common

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.delegate.DelegatingHandler
import app.overlay.OverlayService
import app.overlay.registeredViews
import com.zalnorio.fakegps.features.service_joystick_overlaps.presentation.OverlapsJoystickService
import metrics.OverlayMetrics
import overlay.DisplayInfo

/**
 * Stand-in for the floating-bubble library's bubble service (not served here), the base of
 * OverlapsJoystickService: created, it goes into the foreground with the overlay notification
 * (DelegatingHandler builds it) and builds the overlay's windows from the service's config;
 * destroyed, it removes every window still there.
 */
abstract class RouteSummary : Service(), OverlayService {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        DisplayInfo.init(this)
        OverlayMetrics.overlayWindow.update()
        val service = this as OverlapsJoystickService
        startForeground(NOTIFICATION_ID, DelegatingHandler(service).buildOverlayNotification())
        service.showOverlay(service, service.createOverlayConfig())
    }

    override fun onDestroy() {
        registeredViews.toList().forEach { it.second.remove() }
        super.onDestroy()
    }

    companion object {
        const val NOTIFICATION_ID = 2
    }
}
