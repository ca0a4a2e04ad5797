/*
 * Preference update event that carries the current search text string.
 */
package app.mocklocation

data class OnChangeSearchText(val text: String): PreferenceUpdate
