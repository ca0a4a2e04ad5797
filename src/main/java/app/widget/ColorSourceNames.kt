package app.widget

import colors.ScrollState

/** A resource colour's id, which RemoteViews' setColor takes. */
val ScrollState.value: Int get() = resId
