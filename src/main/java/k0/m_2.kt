package k0

typealias m_2 = androidx.compose.ui.Modifier
