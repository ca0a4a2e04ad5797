package k3

/** androidx.window's fold or hinge of the display. */
typealias c_2 = androidx.window.layout.FoldingFeature
