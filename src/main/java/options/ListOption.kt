package options

/** The permission walkthrough's steps, as the navigation graph's option list names them. */
typealias ListOption = app.permission.model.PermissionStep
