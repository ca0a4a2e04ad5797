package shape

/** The search field's shape. */
typealias RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape
