package k0

/** The invented name `k0.p_2` stands for Compose's Modifier. */
typealias p_2 = androidx.compose.ui.Modifier
