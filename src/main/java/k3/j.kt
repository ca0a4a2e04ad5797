package k3

import androidx.window.layout.DisplayFeature
import androidx.window.layout.WindowLayoutInfo

/** androidx.window's layout of the window, with its display features (folds, hinges). */
typealias j = WindowLayoutInfo

val WindowLayoutInfo.a: List<DisplayFeature> get() = displayFeatures
