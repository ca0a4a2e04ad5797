package com.zalnorio.fakegps.features.main.presentation

import androidx.activity.ComponentActivity

/**
 * Placeholder for MainActivity (MainActivity.kt, still in pending.txt), so that the service
 * notifications that open it build. Delete this file when MainActivity.kt builds.
 */
class MainActivity : ComponentActivity()
