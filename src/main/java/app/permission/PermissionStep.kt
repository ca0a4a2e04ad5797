/*
 * Points the old package's PermissionStep name at the model enum.
 */
package app.permission

typealias PermissionStep = app.permission.model.PermissionStep
