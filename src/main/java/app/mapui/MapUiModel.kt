/*
 * Makes mapui's MapUiModel usable under the app.mapui package.
 */
package app.mapui

typealias MapUiModel = mapui.MapUiModel
