package app.settings

import map.model.AppTheme

/** What the settings screen asks of its view model. */
interface PrivacyEvent

/** The theme sheet closed, with the picked [theme] or none. */
data class ConsentFormEvent(val theme: AppTheme?) : PrivacyEvent

/** The map type sheet closed, with satellite picked (true), normal (false) or nothing. */
data class ConsentEvent(val value: Boolean?) : PrivacyEvent

/** The unit sheet closed, with imperial picked (true), metric (false) or nothing. */
data class ConsentUpdateEvent(val value: Boolean?) : PrivacyEvent

/** Opens the map type sheet. */
data object ConsentAcceptEvent : PrivacyEvent

/** Opens the unit sheet. */
data object ConsentDismissEvent : PrivacyEvent

/** Opens the theme sheet. */
data object ConsentRetryEvent : PrivacyEvent
