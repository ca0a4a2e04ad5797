/*
 * Runs a joystick as a floating overlay window from a service, using the injected mock location
 * controller and settings store for the overlay's content. onCreate calls inject, which creates
 * the generated component once under a lock, copies the two dependencies from its app component
 * and then runs the superclass onCreate. After that, the service sets isRunning and records the
 * joystick state. createOverlayConfig describes the overlay, and showOverlay turns that
 * description into the drag container, the close button and the bottom panel.
 * onConfigurationChanged handles the existing pieces, rebuilds all three from a fresh config and
 * re-applies the saved state.
 */
package com.zalnorio.fakegps.features.service_joystick_overlaps.presentation

import android.content.Intent
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.compose.ui.platform.ComposeView

import app.favorites.map.OverlayContentRenderer
import di.AppComponentHolder
import app.location.sim.MockLocationController
import bubble.BottomPanelOverlay
import bubble.CloseButtonHolder
import app.bubble.DragController
import app.delegate.DelegatingHandler
import metrics.OverlayMetrics
import datastore.SettingsDataStore
import joystick.JoystickServiceInjector
import reporting.ErrorReporter

import com.zalnorio.fakegps.R

import compose.ComposableLambda

import common.RouteSummary
import common.UnitTypeCheck

import overlay.DragTouchListener
import overlay.OverlayConfig

import values.FloatValue

import managers.ConfirmDeleteAction

import component.BooleanValue

import javax.inject.Inject

/**
 * Service that shows the joystick as a floating overlay window.
 */
class OverlapsJoystickService : RouteSummary(), BooleanValue {

    /** Current state of the overlay; [STATE_FLYING_JOY_STICK] while the joystick is shown. */
    private var state = 0

    /** The container that handles the dragging and edge snapping behaviors. */
    private var overlayContainer: DragController? = null

    /** Holds the close button overlay. */
    private var closeButtonHolder: CloseButtonHolder? = null

    /** Holds the bottom background overlay. */
    private var bottomPanel: BottomPanelOverlay? = null

    private var prefs: DelegatingHandler? = null

    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager that another
     * thread published inside the lock.
     */
    @Volatile
    private var componentManager: ConfirmDeleteAction? = null

    @Inject
    lateinit var locationRepository: MockLocationController

    @Inject
    lateinit var dataStore: SettingsDataStore

    /** The names that the overlay's content and its joystick's callback read. */
    val mockLocationRepository get() = locationRepository
    /**
     * These getters read the lateinit properties directly, so reading them before inject has run
     * throws UninitializedPropertyAccessException.
     */
    val getMaxSpeedJoystickUseCase get() = dataStore
    /**
     * Stays null until showOverlay first assigns the container.
     */
    val dragController get() = overlayContainer

    private val lock = Any()
    /**
     * Set by the first inject call so that later calls skip the lookups and keep the fields they
     * already have.
     */
    private var initialized = false

    /** Returns the generated component, creating its manager lazily. */
    override fun generatedComponent(): Any {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ConfirmDeleteAction(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /** Builds the [OverlayConfig] that describes the flight joystick overlay (drag, snap, content, panel). */
    fun createOverlayConfig(): OverlayConfig {
        // Each call builds a new ComposeView and close ImageView, so a rebuild in
        // onConfigurationChanged never reuses views from the torn-down windows.
        return OverlayConfig(this).apply {
            content = ComposeView(this@OverlapsJoystickService).apply {
                setContent(ComposableLambda(490190857, OverlayContentRenderer(1, this@OverlapsJoystickService), true))
            }
            isSticky = false
            isDismissable = false
            hasBottomPanel = true
            windowAnimations = null
            position.x = OverlayMetrics.dpToPx(0)
            position.y = OverlayMetrics.dpToPx(0)
            // The same scale goes to both DragController and DragTouchListener in showOverlay.
            initialScale = 5.0f
            snapToEdge = true
            closeIcon = ImageView(this@OverlapsJoystickService).apply {
                setImageDrawable(this@OverlapsJoystickService.getDrawable(R.drawable.ic_bubble_close_combined))
                layoutParams = ViewGroup.LayoutParams(
                    OverlayMetrics.dpToPx(120),
                    OverlayMetrics.dpToPx(120)
                )
            }
            // closeGravity is passed to DragTouchListener and closeOffsetX to CloseButtonHolder;
            // closeOffsetY keeps whatever default OverlayConfig has.
            closeGravity = 2
            closeOffsetX = OverlayMetrics.dpToPx(100)
            // The listener already on the config is wrapped rather than replaced.
            positionListener = UnitTypeCheck(this.positionListener, FloatValue(23))
        }
    }

    /** Creates the joystick container, the close button and the optional bottom panel from [config]. */
    fun showOverlay(context: OverlapsJoystickService, config: OverlayConfig) {
        // The content check is true on the createOverlayConfig path, because that method always
        // sets content.
        overlayContainer = DragController(
            context, config.isDismissable, config.content != null,
            config.positionListener, config.initialScale
        )
        (overlayContainer!!.f as ViewGroup).addView(config.content)
        overlayContainer!!.listener = DragTouchListener(
            this,
            overlayContainer!!,
            config.snapToEdge,
            config.closeGravity,
            config.initialScale
        )
        overlayContainer!!.d = WindowManager.LayoutParams().apply {
            width = -2
            height = -2
            flags = 262664
            x = config.position.x
            y = config.position.y
            // A window animation is applied only when the config has one; createOverlayConfig
            // leaves it null, so the default stays.
            config.windowAnimations?.let { windowAnimations = it.toInt() }
            gravity = 51
            format = -3
            type = 2038
        }
        overlayContainer!!.isSticky = config.isSticky

        // createOverlayConfig always supplies a close icon, so on that path a new holder replaces
        // the old one on every call.
        if (config.closeIcon != null) {
            closeButtonHolder = CloseButtonHolder(
                context,
                config.closeIcon!!,
                config.closeOffsetX,
                config.closeOffsetY
            )
            checkNotNull(closeButtonHolder!!.d as WindowManager.LayoutParams?)
        }

        if (config.hasBottomPanel) {
            bottomPanel = BottomPanelOverlay(
                context,
                LinearLayout(context),
                false
            ).apply {
                // The inflated layout replaces the LinearLayout given to the constructor as the
                // panel's view.
                view = LayoutInflater.from(context).inflate(R.layout.bottom_background, null)
                (layoutParams as WindowManager.LayoutParams).apply {
                    width = -1
                    // The panel takes one fifth of the current screen height; for example, a 2400
                    // px screen gives 480 px.
                    height = OverlayMetrics.overlayWindow.metrics().screenSize().height / 5
                    gravity = 81
                    flags = 134479880
                    format = -3
                    type = 2038
                }
            }
        }
    }

    /** Performs Dagger field injection. Called from [onCreate] before overlay setup. */
    fun inject() {
        if (!initialized) {
            initialized = true
            // Both casts must hold for the generated component, or the first injection throws
            // ClassCastException.
            val component = generatedComponent() as JoystickServiceInjector as AppComponentHolder
            val appComponent = component.appComponent
            locationRepository = appComponent.mockLocationControllerProvider.get()
            dataStore = appComponent.dataStoreProvider.get()
        }
        // super.onCreate runs on every call, even when injection was already done.
        super.onCreate()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The old pieces are handled before showOverlay overwrites the three fields; the safe
        // calls skip any piece that was never created.
        overlayContainer?.a()
        closeButtonHolder?.a()
        bottomPanel?.remove()

        // Metrics are refreshed before the config is rebuilt, so sizes such as the panel height
        // follow the new screen, for example after a rotation.
        OverlayMetrics.overlayWindow.update()
        showOverlay(this, createOverlayConfig())

        // Only the joystick state is re-applied to the new container, and the saved state stays
        // the same.
        when (state) {
            STATE_FLYING_JOY_STICK -> {
                overlayContainer!!.b()
                state = STATE_FLYING_JOY_STICK
            }

            STATE_FLYING_JOY_STICK + 1 -> throw NullPointerException()
        }
    }

    override fun onCreate() {
        // onCreate does not call super itself, because inject calls super.onCreate once the fields
        // are set.
        inject()
        isRunning = true
        overlayContainer!!.b()
        state = STATE_FLYING_JOY_STICK
    }

    override fun onDestroy() {
        // The flag is cleared before the superclass tears down, so a check made during destruction
        // already sees the service as stopped.
        isRunning = false
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getAction()
        ErrorReporter.getInstance().log("LocationService : onStartCommand -> " + intent?.getAction())
        // Any other action, or a null intent, falls through to the superclass result without
        // stopping the service.
        if (intent?.getAction() == "ACTION_STOP") {
            stopForeground(1)
            stopSelf()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        /** The state of the overlay while the flying joy stick is shown. */
        private const val STATE_FLYING_JOY_STICK = 1

        /** True if the service is currently running. */
        var isRunning: Boolean = false
    }

}
