package gestures

typealias Orientation = androidx.compose.foundation.gestures.Orientation
