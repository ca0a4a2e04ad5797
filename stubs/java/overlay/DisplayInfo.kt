package overlay

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.Size
import android.view.WindowManager

/** Stand-in for the floating-bubble library's screen helper: the size of the current window. */
object DisplayInfo {
    private lateinit var windowManager: WindowManager

    fun init(context: Context) {
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    fun screen() = Screen(windowManager)

    class Screen(private val windowManager: WindowManager) {
        fun currentWindowSize(): Size = if (Build.VERSION.SDK_INT >= 30) {
            windowManager.currentWindowMetrics.bounds.let { Size(it.width(), it.height()) }
        } else {
            @Suppress("DEPRECATION")
            Point().also { windowManager.defaultDisplay.getRealSize(it) }.let { Size(it.x, it.y) }
        }
    }
}
