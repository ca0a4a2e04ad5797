package com.zalnorio.fakegps.features.service_joystick_overlaps.presentation

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Placeholder for the joystick overlay service (OverlapsJoystickService.kt, still in pending.txt),
 * so that the notification helper that builds its notification builds. Delete this file when
 * OverlapsJoystickService.kt builds.
 */
class OverlapsJoystickService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
