package density

typealias SimpleDensity = androidx.compose.ui.unit.Density

/** Compose's plain density of [density] pixels per dp and [fontScale]. */
fun SimpleDensity(density: Float, fontScale: Float): SimpleDensity = androidx.compose.ui.unit.Density(density, fontScale)
