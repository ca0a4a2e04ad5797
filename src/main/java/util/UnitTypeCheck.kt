package util

/** The holder that the overlay's window animation reads its window from. */
typealias UnitTypeCheck = support.UnitTypeCheck
