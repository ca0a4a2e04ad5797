package Y

/** Compose's Composer, as lowered code names it. */
typealias m_2 = androidx.compose.runtime.Composer
