package colors

/** Glance's colour providers under the names the widget's colour filter copy uses. */
typealias ColorSource = androidx.glance.unit.ColorProvider

/** A colour given as a resource id, which RemoteViews resolves when it applies them. */
typealias ScrollState = androidx.glance.unit.ResourceColorProvider
