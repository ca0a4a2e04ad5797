package app.layout

import android.content.Context
import app.graphics.Insets

/**
 * Insets helper used on SDK 30 and later; holds the navigation bar, status bar and display
 * cutout insets.
 */
class WindowInsetsProvider(ctx: Context) : Insets29Provider(ctx) {

  /**
   * Each getter copies the stored Insets into a new WindowInsetsValues. Reading before the
   * lateinit field is set throws UninitializedPropertyAccessException.
   */
  override fun getStatusBarInsets(): WindowInsetsValues {
    val insets = statusBarInsets
    return WindowInsetsValues(insets.left, insets.top, insets.right, insets.bottom)
  }

  override fun getNavigationInsets(): WindowInsetsValues {
    val insets = navigationBarInsets
    return WindowInsetsValues(insets.left, insets.top, insets.right, insets.bottom)
  }

  override fun getCutoutInsets(): WindowInsetsValues {
    val insets = cutoutInsets
    return WindowInsetsValues(insets.left, insets.top, insets.right, insets.bottom)
  }

  /**
   * initWindowInsets sets these to Insets.NONE first and then to the measured values.
   */
  lateinit var navigationBarInsets: Insets
  lateinit var statusBarInsets: Insets
  lateinit var cutoutInsets: Insets

}
