/*
 * Gives the dialog package the permission model's step type by this name.
 */
package app.dialog

typealias PermissionStep = app.permission.model.PermissionStep
