package app.favorites.map

import app.premium.PremiumEntitlementTracker
import preferences.PreferencesRepository

/** The premium status that lets the joystick's chosen highest speed apply (the overlay's name for it). */
internal val PremiumEntitlementTracker.maxSpeed get() = premiumStatus

/** A string preference, again after each change. */
internal fun PreferencesRepository.observe(key: String) = observePreferences(key)
