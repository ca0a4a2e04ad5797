package app.dispatch

/** An intent for a component class (app.ui.base.ContextClassWrapper extends it). */
typealias BooleanValue = android.content.Intent
