package colorspace

typealias ColorModel = androidx.compose.ui.graphics.colorspace.ColorModel
